/*
 * Holds the fields of a registration call as a Moshi JSON body, with each @Json name mapping a
 * Kotlin property to a snake_case key such as password_confirm.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * captchaPlatform is the only parameter with a default, so callers may leave it out, while
 * captchaSecretVersion is nullable but must still be passed.
 */
@JsonClass(generateAdapter = true)
data class RegistrationRequest(
        @Json(name = "email") val email: String,
        @Json(name = "password") val password: String,
        @Json(name = "password_confirm") val replyPassword: String,
        @Json(name = "captcha_user_response") val token: String,
        @Json(name = "company_ad") val company: Boolean,
        @Json(name = "gdpr_confirm") val gdprConfirmed: Boolean,
        @Json(name = "notifications") val authNotifications: AuthNotificationsRequest,
        @Json(name = "captcha_type") val captchaType: String,
        @Json(name = "captcha_platform") val captchaPlatform: String? = null,
        @Json(name = "captcha_secret_version") val captchaSecretVersion: String?
)
