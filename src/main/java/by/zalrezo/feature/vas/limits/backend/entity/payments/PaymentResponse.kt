/*
 * Holds a payment reply whose nine fields each map to a snake_case JSON key and may each be null.
 */
package by.zalrezo.feature.vas.limits.backend.entity.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PaymentResponse(
  @Json(name = "status")
  val status: String?,
  @Json(name = "pay_code")
  val payCode: String?,
  @Json(name = "pay_amount")
  val payAmount: String?,
  @Json(name = "pay_assist_card_payment")
  val payAssistCardPayment: String?,
  @Json(name = "pay_assist_pay_url")
  val payAssistPayUrl: String?,
  @Json(name = "pay_assist_return_url_no")
  val payAssistReturnUrlNo: String?,
  @Json(name = "pay_assist_return_url_ok")
  val payAssistReturnUrlOk: String?,
  @Json(name = "pay_merchant_id")
  val payMerchantId: String?,
  @Json(name = "pay_order_id")
  val payOrderId: String?
) {
  /**
   * True only when status is exactly "TRANS_OK"; a null status or any other value, including a
   * different letter case, gives false.
   */
  val isSuccess: Boolean
    get() = status == "TRANS_OK"
}
