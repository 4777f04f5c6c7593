/*
 * Throwable describing a backend failure where every field is optional: cause defaults to a bare
 * Throwable and details to an empty map.
 */
package by.zalrezo.core.network.exceptions

import by.zalrezo.sharedmodels.entity.SpanContent

class ZalrezoBackendException(
    val code: String? = null,
    override val message: String? = null,
    override val cause: Throwable = Throwable(),
    val label: SpanContent? = null,
    val details: Map<String, Any> = mapOf()
): Throwable() {
    override fun toString(): String {
        // The details map is not part of this text.
        return "ZalrezoBackendException -> code=$code, message=$message, label=$label cause=$cause"
    }
}
