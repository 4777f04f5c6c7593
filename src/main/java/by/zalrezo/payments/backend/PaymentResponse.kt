/*
 * Holds a payment reply and derives from it the payment page URL and a success flag.
 */
package by.zalrezo.payments.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResponse(
        @Json(name = "status") val status: String?,
        @Json(name = "pay_code") val payCode: String?,
        @Json(name = "pay_amount") val payAmount: String?,
        @Json(name = "pay_assist_card_payment") val payAssistCardPayment: String?,
        @Json(name = "pay_assist_pay_url") val payAssistPayUrl: String?,
        @Json(name = "pay_assist_return_url_no") val payAssistReturnUrlNo: String?,
        @Json(name = "pay_assist_return_url_ok") val payAssistReturnUrlOk: String?,
        @Json(name = "pay_merchant_id") val payMerchantId: String?,
        @Json(name = "pay_order_id") val payOrderId: String?,
) {
  /**
   * Field values are inserted as they are, and a null field appears as the text null. For example,
   * payOrderId = null gives OrderNumber=null. The currency is always BYN.
   */
  val paymentUrl: String
    get() = payAssistPayUrl + "?Merchant_ID=" + payMerchantId +
        "&OrderNumber=" + payOrderId +
        "&OrderAmount=" + payAmount +
        "&OrderCurrency=BYN" +
        "&CardPayment=" + payAssistCardPayment +
        "&URL_RETURN_OK=" + payAssistReturnUrlOk +
        "&URL_RETURN_NO=" + payAssistReturnUrlNo

  /**
   * Only the exact string TRANS_OK counts as success. A null status or any other value, including
   * a different letter case, gives false.
   */
  val isSuccess: Boolean
    get() = status == "TRANS_OK"
}
