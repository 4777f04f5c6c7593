/*
 * Puts all captcha work behind the AUTH_RECAPTCHA_ENABLED toggle. When the toggle is on, each
 * public method delegates to its abstract counterpart in a subclass. When it is off, they return
 * an empty map, a request with an empty type, or a successful empty token.
 */
package by.zalrezo.captcha

import by.zalrezo.feature.toggles.FeatureToggles

abstract class CaptchaManager {

    fun getCaptchaParams(): Map<String, String> =
        if (FeatureToggles.LongTermActive.AUTH_RECAPTCHA_ENABLED.isEnabled)
            createCaptchaParams()
        else
            emptyMap()

    fun getCaptchaRequest(): CaptchaRequest =
        if (FeatureToggles.LongTermActive.AUTH_RECAPTCHA_ENABLED.isEnabled)
            createCaptchaRequest()
        else
            CaptchaRequest(captchaType = "")

    suspend fun getCaptchaToken(): Result<String> =
        if (FeatureToggles.LongTermActive.AUTH_RECAPTCHA_ENABLED.isEnabled)
            getToken()
        else
            Result.success("")

    abstract fun createCaptchaParams(): Map<String, String>

    abstract fun createCaptchaRequest(): CaptchaRequest

    abstract suspend fun getToken(): Result<String>
}
