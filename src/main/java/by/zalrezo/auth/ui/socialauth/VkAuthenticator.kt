/*
 * Runs the VK ID sign-in flow as one suspending call and turns the SDK's callbacks into a single
 * AuthResult. Each call makes a fresh random verifier and sends its hashed challenge with the
 * request. On the code path it returns that verifier together with the authorization code and
 * device id. A direct access token and an SDK failure both come back as Failure.
 */
package by.zalrezo.auth.ui.socialauth

import android.util.Base64
import androidx.activity.ComponentActivity
import by.zalrezo.core.android.utils.Android
import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class VkAuthenticator {

    /**
     * The coroutine stays suspended until one of the callbacks below calls resume; the value it
     * resumes with becomes the return value.
     */
    suspend fun authorizeWithVk(activity: ComponentActivity) = suspendCancellableCoroutine<AuthResult> { continuation ->
        val codeVerifier = UUID.randomUUID().toString()
        val codeChallenge = codeChallengeOf(codeVerifier)

        VKID.instance.authorize(
            activity = activity,
            callback = object : VKIDAuthCallback {
                override fun onAuth(accessToken: AccessToken) {
                    continuation.resume(
                        AuthResult.Failure(
                            error = IllegalStateException("Unknown error")
                        )
                    )
                }

                // The one-time code, device id and verifier are returned together, since the
                // caller needs all three to redeem the code.
                override fun onAuthCode(
                    data: AuthCodeData,
                    isCompletion: Boolean
                ) {
                    continuation.resume(
                        AuthResult.Success(
                            token = data.code,
                            deviceId = data.deviceId,
                            codeVerifier = codeVerifier
                        )
                    )

                }

                // The SDK's failure description becomes the message of the returned exception.
                override fun onFail(fail: VKIDAuthFail) {
                    continuation.resume(
                        AuthResult.Failure(
                            error = IllegalStateException(fail.description)
                        )
                    )
                }

            },
            authParams = VKIDAuthParams {
                // Only the email scope is requested.
                scopes = setOf("email")
                this.codeChallenge = codeChallenge
                // Matches the VK sign-in screen to the activity's current light or dark mode.
                this.theme = if (Android.isDarkThemeEnabled(activity)) {
                    VKIDAuthParams.Theme.Dark
                } else {
                    VKIDAuthParams.Theme.Light
                }
            }
        )
    }

    // PKCE code challenge: URL-safe Base64 of the SHA-256 digest, without padding or line breaks.
    private fun codeChallengeOf(codeVerifier: String): String {
        return MessageDigest
            .getInstance("SHA-256")
            .apply { update(codeVerifier.toByteArray(Charset.forName("ISO_8859_1"))) }
            .let { Base64.encodeToString(it.digest(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
    }

    /**
     * Callers match on exactly these two cases.
     */
    sealed interface AuthResult {
        data class Success(val token: String, val deviceId: String, val codeVerifier: String) : AuthResult
        data class Failure(val error: Throwable) : AuthResult
    }

}
