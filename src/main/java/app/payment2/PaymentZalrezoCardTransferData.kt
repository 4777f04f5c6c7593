/*
 * Pairs ZalrezoCardData with a card identifier string as one immutable value.
 */
package app.payment2

data class PaymentZalrezoCardTransferData(
    val data: ZalrezoCardData,
    val cardId: String
)
