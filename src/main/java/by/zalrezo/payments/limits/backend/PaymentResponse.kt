/*
 * Holds the server's answer to a card or ERIP payment request and derives the card-payment page
 * address from it.
 */
package by.zalrezo.payments.limits.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PaymentResponse(
    @Json(name = "status")
    public val status: String?,
    @Json(name = "pay_code")
    public val payCode: String?,
    @Json(name = "pay_amount")
    public val payAmount: String?,
    @Json(name = "pay_assist_card_payment")
    public val payAssistCardPayment: String?,
    @Json(name = "pay_assist_pay_url")
    public val payAssistPayUrl: String?,
    @Json(name = "pay_assist_return_url_no")
    public val payAssistReturnUrlNo: String?,
    @Json(name = "pay_assist_return_url_ok")
    public val payAssistReturnUrlOk: String?,
    @Json(name = "pay_merchant_id")
    public val payMerchantId: String?,
    @Json(name = "pay_order_id")
    public val payOrderId: String?,
) {
    /**
     * Joins the fields without URL-encoding, so values appear exactly as received. A null field
     * appends the text "null": a null payOrderId gives OrderNumber=null. The currency is fixed to
     * BYN.
     */
    public val paymentUrl: String
        get() = buildString {
            append(payAssistPayUrl)
            append("?Merchant_ID=")
            append(payMerchantId)
            append("&OrderNumber=")
            append(payOrderId)
            append("&OrderAmount=")
            append(payAmount)
            append("&OrderCurrency=BYN&CardPayment=")
            append(payAssistCardPayment)
            append("&URL_RETURN_OK=")
            append(payAssistReturnUrlOk)
            append("&URL_RETURN_NO=")
            append(payAssistReturnUrlNo)
        }

    /**
     * Success means the status is exactly "TRANS_OK"; a null or differently cased status counts as
     * failure.
     */
    public fun isSuccess(): Boolean = status == "TRANS_OK"
}
