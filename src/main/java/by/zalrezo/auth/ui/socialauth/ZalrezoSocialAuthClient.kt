/*
 * Routes sign-in requests from one activity to the matching network's authorisation and hands the
 * outcome to a single result callback. VK is awaited in the caller's coroutine. Google runs in the
 * activity's lifecycleScope through AuthProvider. Any other network goes through an activity
 * result launcher, and its result arrives later through deliverResult. Credentials picked in the
 * Google sheet go to a separate credentials callback. setCallbacks has to run before any login
 * starts, because every path drops its result while resultCallback is null.
 */
package by.zalrezo.auth.ui.socialauth

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import auth.AuthParams

import auth2.AuthResult

import by.zalrezo.credentialmanager.GoogleSignInCancellationException
import by.zalrezo.re.auth.data.model.SocialNetwork

import config.MailRuConfig
import app.network2.SocialUrls

import auth5.AuthProvider
import auth5.AuthResult as CredentialsResult

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

import ru.mail.auth.sdk.OAuthParams

import by.zalrezo.auth.ui.socialauth.VkAuthenticator as SocialNetworkVKAuthClient

class ZalrezoSocialAuthClient(
    val activity: ComponentActivity,
    private val zalrezoSocialAuthContract: SocialAuthContract,
    private val zalrezoCredentialsClient: AuthProvider,
    private val socialNetworkVKAuthClient: SocialNetworkVKAuthClient,
) {
    private var resultCallback: ((AuthResult) -> Unit)? = null
    private var credentialsCallback: ((String, String) -> Unit)? = null

    /**
     * This is registered during construction, so the client must be created before the activity
     * reaches STARTED, as AndroidX requires of registerForActivityResult.
     */
    private val activityResultLauncher = activity.registerForActivityResult(zalrezoSocialAuthContract) {
        deliverResult(it)
    }

    private suspend fun getGoogleToken(activityContext: Context): AuthResult {
        return when (val signInResult = zalrezoCredentialsClient.signIn(activityContext)) {
            is CredentialsResult.Success -> signInResult.value?.let {
                AuthResult.Authorized(
                    AuthParams(
                        token = it,
                        socialNetwork = SocialNetwork.GOOGLE,
                    ),
                )
            } ?: AuthResult.AuthCancelled

            // Silent fail
            else -> AuthResult.AuthCancelled
        }
    }

    private suspend fun getVKToken(activity: ComponentActivity): AuthResult {
        return when (val result = socialNetworkVKAuthClient.authorizeWithVk(activity)) {
            is SocialNetworkVKAuthClient.AuthResult.Success -> AuthResult.Authorized(
                socialNetworkData = AuthParams(
                    token = result.token,
                    socialNetwork = SocialNetwork.VK,
                    deviceId = result.deviceId,
                    codeVerifier = result.codeVerifier,
                ),
            )

            is SocialNetworkVKAuthClient.AuthResult.Failure -> AuthResult.Failed(
                error = result.error,
            )
        }
    }

    /**
     * Hands the activity, and OAuth parameters built from MailRuConfig and SocialUrls, to the
     * Mail.ru auth SDK.
     */
    fun initMailRuAuth() {
        ru.mail.auth.sdk.a_2.f(activity)
        ru.mail.auth.sdk.a_2.c().h(
            OAuthParams.newInstance(MailRuConfig.clientId, MailRuConfig.redirectUrl, "", SocialUrls.mailruSocialUrl, false),
        )
    }

    suspend fun saveCredentials(login: String, password: String, activityContext: Context) {
        zalrezoCredentialsClient.signInWithCredentials(login, password, activityContext)
    }

    suspend fun showGoogleCredentialsBottomSheet() {
        // The method signs out first and then installs the listener. Credentials the user picks
        // then go to credentialsCallback, while the token outcome of silentLogin goes to
        // resultCallback.
        zalrezoCredentialsClient.signOut(activity)
        zalrezoCredentialsClient.setListener { username, password -> onCredentialsEntered(username, password) }
        resultCallback?.let { it(silentLogin(SocialNetwork.GOOGLE, activity)) }
    }

    private suspend fun silentLogin(
        socialNetwork: SocialNetwork,
        activityContext: Context,
    ): AuthResult {
        return when (socialNetwork) {
            SocialNetwork.GOOGLE -> {
                // A GoogleSignInCancellationException maps to AuthCancelled and any other failure
                // maps to Failed. Every network other than GOOGLE yields AuthCancelled without
                // making a request.
                zalrezoCredentialsClient.getToken(activityContext).fold(
                    onSuccess = { AuthResult.Authorized(AuthParams(token = it, socialNetwork = socialNetwork)) },
                    onFailure = {
                        if (it is GoogleSignInCancellationException) {
                            AuthResult.AuthCancelled
                        } else {
                            AuthResult.Failed(it)
                        }
                    },
                )
            }
            else -> {
                AuthResult.AuthCancelled
            }
        }
    }

    suspend fun startSocialLogin(socialNetwork: SocialNetwork) {
        when (socialNetwork) {
            SocialNetwork.VK -> {
                resultCallback?.let { it(getVKToken(activity)) }
            }

            SocialNetwork.GOOGLE -> {
                // This is launched rather than awaited, so startSocialLogin returns before the
                // Google result arrives. The job is cancelled when the activity's lifecycle is
                // destroyed.
                activity.lifecycleScope.launch {
                    resultCallback?.let { it(getGoogleToken(activity)) }
                }
            }

            else -> {
                activityResultLauncher.launch(socialNetwork)
            }
        }
    }

    fun setCallbacks(
        onResultReceived: WeakReference<((AuthResult) -> Unit)>,
        onCredentialsReceived: WeakReference<((String, String) -> Unit)>,
    ) {
        // Stores the referents as they are read at this moment. If a reference has already been
        // cleared, null is stored and later results are dropped. Each call replaces both
        // callbacks.
        resultCallback = onResultReceived.get()
        credentialsCallback = onCredentialsReceived.get()
    }

    private fun onCredentialsEntered(login: String, password: String) {
        credentialsCallback?.invoke(login, password)
    }

    private fun deliverResult(result: AuthResult) {
        resultCallback?.invoke(result)
    }
}
