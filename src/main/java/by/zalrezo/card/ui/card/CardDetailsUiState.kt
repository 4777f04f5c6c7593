/*
 * Plain string fields for one card's number, holder, expiry, CVV and contract.
 */
package by.zalrezo.card.ui.card

data class CardDetailsUiState(
    val cardNumber: String,
    val fullname: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cvv: String,
    val contractNumber: String,
)
