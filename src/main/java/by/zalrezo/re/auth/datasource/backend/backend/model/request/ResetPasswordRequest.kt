/*
 * Holds a password reset body for Moshi JSON. Email, activation code and current password may be
 * null, while the new password and its confirmation are required.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
        @Json(name = "email") val email: String?,
        @Json(name = "activation_code") val activationCode: String?,
        @Json(name = "current_password") val password: String?,
        @Json(name = "password") val newPassword: String,
        @Json(name = "password_confirm") val replyNewPassword: String
)
