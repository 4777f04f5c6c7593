/*
 * Carries whether the server requires a captcha for login, read from is_required.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginCaptchaRequiredResponse(
    @Json(name = "is_required") val isRequired: Boolean
)
