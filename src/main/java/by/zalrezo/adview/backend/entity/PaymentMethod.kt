/*
 * Payment method choices, each carrying the string code stored in payment.
 */
package by.zalrezo.adview.backend.entity

enum class PaymentMethod( val payment: String) {
    OFFLINE("offline"),
    ONLINE_PREPAID("prepaid_online")


}
