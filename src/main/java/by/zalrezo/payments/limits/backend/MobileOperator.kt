/*
 * Holds one mobile operator entry decoded from JSON; every field is nullable, so a missing key
 * leaves null.
 */
package by.zalrezo.payments.limits.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MobileOperator(
    @Json(name = "name")
    public val name: String?,
    @Json(name = "pay_type")
    public val payType: String?,
    @Json(name = "logo")
    public val logo: String?,
    @Json(name = "operator")
    public val operator: String?,
)
