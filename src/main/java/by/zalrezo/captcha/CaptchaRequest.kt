/*
 * Moshi-serialised captcha fields for a request. Platform and secret version are optional and
 * default to null.
 */
package by.zalrezo.captcha

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaptchaRequest(
    @Json(name = "captcha_type")
    val captchaType: String,
    @Json(name = "captcha_platform")
    val captchaPlatform: String? = null,
    @Json(name = "captcha_secret_version")
    val captchaSecretVersion: String? = null
)
