/*
 * Carries login credentials and captcha fields under snake_case JSON keys. token, captchaPlatform
 * and captchaSecretVersion accept null, and only captchaPlatform defaults to null when it is
 * omitted.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginEmailRequest(
    @Json(name = "login")
    val email: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "captcha_user_response")
    val token: String?,
    @Json(name = "captcha_type")
    val captchaType: String,
    @Json(name = "captcha_platform")
    val captchaPlatform: String? = null,
    @Json(name = "captcha_secret_version")
    val captchaSecretVersion: String?
)
