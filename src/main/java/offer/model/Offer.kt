/*
 * Describes an offer by nullable id, active flag and OfferState; Factory.create only forwards its
 * arguments to the constructor, with no checks or defaults.
 */
package offer.model

import by.zalrezo.delivery.legacy.model.OfferState

data class Offer(
    val id: String?,
    val isActive: Boolean,
    val state: OfferState,
) {
    companion object Factory {
        fun create(
            id: String?,
            isActive: Boolean,
            state: OfferState,
        ) = Offer(
            id = id,
            isActive = isActive,
            state = state,
        )
    }
}
