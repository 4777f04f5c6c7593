/*
 * Payment kinds, each paired with a string code in payment.
 */
package by.zalrezo.adview.backend.entity

enum class OnlinePaymentType(val payment: String) {
    B2C("b2c"),
    P2P("p2p"),
    UNKNOWN("")
}
