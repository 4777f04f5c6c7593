/*
 * Holds one mobile operator entry; every field may be null or missing without the parse failing.
 */
package by.zalrezo.payments.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileOperator(
    @Json(name = "name") val name: String?,
    @Json(name = "pay_type") val payType: String?,
    @Json(name = "logo") val logo: String?,
    @Json(name = "operator") val operator: String?,
)
