package by.zalrezo.card.backend.entity

import common.ValueProvider

/**
 * Each constant carries the wire string in value, through the ValueProvider interface.
 */
enum class IdentifyType(
    override val value: String,
): ValueProvider {
    /**
     * The only type currently defined, sent as "msi".
     */
    MSI("msi"),
}
