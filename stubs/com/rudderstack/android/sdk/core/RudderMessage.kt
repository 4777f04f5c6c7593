// Stand-in for the RudderStack Android SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package com.rudderstack.android.sdk.core

class RudderMessage(
    private val event: String,
    val properties: Map<String, Any?>,
    val userId: String?,
) {
    /** The event name. */
    fun b(): String = event

    override fun toString(): String = "RudderMessage(event=$event)"
}
