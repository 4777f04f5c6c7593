/*
 * Carries two optional strings, read from the keys verification_phone_number and
 * verification_code_token, with a Moshi-generated adapter.
 */
package by.zalrezo.re.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MFARequiredResponse(
    @Json(name = "verification_phone_number") val phone: String?,
    @Json(name = "verification_code_token") val token: String?
)
