/*
 * Holds an offer's nullable id, active flag and state; create simply forwards these to the
 * constructor.
 */
package by.zalrezo.delivery.model

data class Offer(val id: String?, val isActive: Boolean, val state: OfferState) {
    companion object {
        fun create(id: String?, isActive: Boolean, state: OfferState): Offer {
            return Offer(id, isActive, state)
        }
    }
}
