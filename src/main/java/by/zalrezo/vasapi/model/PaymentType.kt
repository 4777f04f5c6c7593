/*
 * Lists payment methods, each with a sort order and a group name; three token types share order
 * 50, and four cards share the "installment" group.
 */
package by.zalrezo.vasapi.model

enum class PaymentType(val order: Int, val group: String) {
    WALLET(100, "wallet"),
    CARD(200, "card"),
    ERIP(300, "erip"),
    SMS(400, "sms"),
    CARD_HALVA(500, "installment"),
    /**
     * With an order of 800, this sorts after CARD_CHEREPAHA (700) despite being declared before
     * it.
     */
    CARD_KARTAFUN(800, "installment"),
    CARD_KARTAPOKUPOK(600, "installment"),
    CARD_CHEREPAHA(700, "installment"),
    CARD_TOKEN(50, "card_token"),
    CARD_TOKEN_INSTALLMENT(50, "card_token"),
    CARD_TOKEN_ZALREZO(50, "card_token_zalrezo")
}
