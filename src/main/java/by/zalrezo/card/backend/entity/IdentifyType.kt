package by.zalrezo.card.backend.entity

import common.BoundingBoxSource

/**
 * Each constant carries the wire string in value, through the BoundingBoxSource interface.
 */
enum class IdentifyType(
    override val value: String,
): BoundingBoxSource {
    /**
     * The only type currently defined, sent as "msi".
     */
    MSI("msi"),
}
