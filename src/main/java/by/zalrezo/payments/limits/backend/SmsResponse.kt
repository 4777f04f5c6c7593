/*
 * Holds the decoded SMS reply, and every field except status defaults to null. The two checks
 * compare raw strings exactly.
 */
package by.zalrezo.payments.limits.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmsResponse(
  @Json(name = "status") val status: String?,
  @Json(name = "is_show_create_sms") val isShowCreateSmsStr: String? = null,
  @Json(name = "pay_amount") val payAmount: String? = null,
  @Json(name = "pay_code_1") val payCodeStart: String? = null,
  @Json(name = "pay_code_2") val payCodeEnd: String? = null,
  @Json(name = "pay_prefix") val payPrefix: String? = null,
  @Json(name = "pay_code") val payCode: String? = null,
  @Json(name = "pay_number") val number: String? = null
) {
  /**
   * Only the exact string "1" counts, so null or "0" give false.
   */
  fun isShowCreateSms() = isShowCreateSmsStr == "1"

  /**
   * A null or differently cased status gives false.
   */
  fun isSuccess() = status == "TRANS_OK"
}
