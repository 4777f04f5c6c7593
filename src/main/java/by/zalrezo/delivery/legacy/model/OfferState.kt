/*
 * Offer states, with NONE returned for any text that matches no constant.
 */
package by.zalrezo.delivery.legacy.model

enum class OfferState() {
    ACTIVE,
    DEACTIVATED_BY_ORDER,
    DEACTIVATED_BY_SELLER,
    NONE;

    companion object {
        fun parseOrNone(state: String): OfferState {
            return try {
                // Case-sensitive, so "active" gives NONE.
                valueOf(state)
            } catch (thr: Throwable) {
                NONE
            }
        }
    }
}
