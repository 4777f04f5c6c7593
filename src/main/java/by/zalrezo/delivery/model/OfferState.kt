/*
 * Lists offer states; the validation response mapping always assigns NONE.
 */
package by.zalrezo.delivery.model

enum class OfferState {
    ACTIVE, DEACTIVATED_BY_ORDER, DEACTIVATED_BY_SELLER, NONE
}
