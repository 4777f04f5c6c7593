/*
 * Carries the single is_required flag of a captcha check, with no default value.
 */
package by.zalrezo.re.auth.http.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginCaptchaRequiredResponse(
    @Json(name = "is_required")
    val isRequired: Boolean
)
