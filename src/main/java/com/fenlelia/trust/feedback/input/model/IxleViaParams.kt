/*
 * Holds seller, item and segment ids; @JvmOverloads gives Java callers constructors that skip the
 * optional title and picture.
 */
package com.fenlelia.trust.feedback.input.model

data class IxleViaParams @JvmOverloads constructor(
    val sellerId: String,
    val itemId: String,
    val itemTitle: String? = null,
    val itemPictureUrl: String? = null,
    val segmentId: String
)
