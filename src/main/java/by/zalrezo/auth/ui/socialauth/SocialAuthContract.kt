/*
 * Launches the sign-in screen for a chosen social network and turns its activity result into an
 * AuthResult. createIntent records the network, and parseResult reads it back to pick a
 * per-network parser, so both calls must go to the same instance in that order. Google and VK get
 * an empty Intent and always parse to cancellation, while Apple, Mail.ru and Yandex have their own
 * parsers. Success carries AuthParams with the token or code and the network, and failures wrap an
 * exception.
 */
package by.zalrezo.auth.ui.socialauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import auth.AuthParams
import auth2.AuthResult
import by.zalrezo.re.auth.data.model.SocialNetwork
import com.yandex.authsdk.YandexAuthException
import com.yandex.authsdk.YandexAuthLoginOptions
import ru.mail.auth.sdk.MailRuSdkServiceActivity
import com.yandex.authsdk.YandexAuthResult
import com.yandex.authsdk.YandexAuthSdk as YandexSignInClient

class SocialAuthContract(private val yandexSignInClient: YandexSignInClient) : ActivityResultContract<SocialNetwork, AuthResult>() {

    /**
     * Held only in memory between createIntent and parseResult; a new contract instance starts
     * with null, and its result then counts as cancelled.
     */
    private var selectedNetwork: SocialNetwork? = null

    override fun createIntent(context: Context, input: SocialNetwork): Intent {
        return when (input) {
            SocialNetwork.GOOGLE -> Intent()
            SocialNetwork.MAIL_RU -> Intent(context, MailRuSdkServiceActivity::class.java).apply {
                action = "ru.mail.auth.sdk.login"
            }

            SocialNetwork.APPLE -> Intent(context, SocialNetworkAppleAuthActivity::class.java)
            SocialNetwork.VK -> Intent()
            // Delegates to the Yandex SDK's own contract with default login options.
            SocialNetwork.YANDEX -> yandexSignInClient.contract.createIntent(
                context,
                YandexAuthLoginOptions()
            )
        }.also { selectedNetwork = input }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): AuthResult {
        val safeSelectedNetwork: SocialNetwork? = selectedNetwork

        // A non-OK code or no remembered network gives AuthCancelled without calling any parser.
        // selectedNetwork is cleared only on the OK path.
        return if (resultCode == Activity.RESULT_OK && safeSelectedNetwork != null) {
            parseResultFor(safeSelectedNetwork, resultCode, intent).also { selectedNetwork = null }
        } else {
            AuthResult.AuthCancelled
        }
    }

    private fun parseResultFor(
        socialNetwork: SocialNetwork,
        resultCode: Int,
        intent: Intent?
    ): AuthResult {
        return when (socialNetwork) {
            SocialNetwork.GOOGLE -> AuthResult.AuthCancelled
            SocialNetwork.APPLE -> parseAppleResult(intent)
            SocialNetwork.VK -> AuthResult.AuthCancelled
            SocialNetwork.YANDEX -> parseYandexResult(resultCode, intent)
            SocialNetwork.MAIL_RU -> parseMailRuResult(resultCode, intent)
        }
    }

    /**
     * The SDK contract interprets the result; a YandexAuthException it throws becomes Failed
     * carrying that exception.
     */
    private fun parseYandexResult(resultCode: Int, intent: Intent?): AuthResult {
        return try {
            val yandexClientResult = yandexSignInClient.contract
                .parseResult(resultCode, intent)

            when (yandexClientResult) {
                YandexAuthResult.Cancelled -> AuthResult.AuthCancelled
                is YandexAuthResult.Failure -> {
                    // Every SDK Failure is mapped to this same fixed exception message.
                    AuthResult.Failed(
                        IllegalStateException("Yandex token can't be null")
                    )
                }

                is YandexAuthResult.Success -> {
                    AuthResult.Authorized(
                        AuthParams(yandexClientResult.token.value, SocialNetwork.YANDEX)
                    )
                }
            }
        } catch (yandexException: YandexAuthException) {
            AuthResult.Failed(yandexException)
        }
    }

    private fun parseAppleResult(intent: Intent?): AuthResult {
        // Reads the parcelable the Apple activity stored under its result extra key.
        val appleResult = SocialNetworkAppleAuthActivity.getResultFromIntent(intent)

        return if (appleResult == null) {
            AuthResult.Failed(IllegalStateException("Apple token can't be null"))
        } else {
            // A non-null but undefined Apple result counts as cancellation, not as an error.
            if (appleResult.isUndefined()) {
                AuthResult.AuthCancelled
            } else {
                AuthResult.Authorized(AuthParams(appleResult.code, SocialNetwork.APPLE, appleResult.fullName))
            }
        }
    }

    private fun parseMailRuResult(resultCode: Int, intent: Intent?): AuthResult {
        if (intent == null) {
            return AuthResult.Failed(IllegalStateException("Mail ru auth error"))
        }
        val authResult = intent.getStringExtra("ru.mail.auth.sdk.EXTRA_RESULT").orEmpty()

        // OK authorizes with the extra's value, CANCELED cancels, and any other code fails.
        return when (resultCode) {
            Activity.RESULT_OK -> AuthResult.Authorized(AuthParams(authResult, SocialNetwork.MAIL_RU))
            Activity.RESULT_CANCELED -> AuthResult.AuthCancelled
            else -> AuthResult.Failed(IllegalStateException("Mail ru auth error"))
        }
    }
}
