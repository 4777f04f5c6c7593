/*
 * Runs Apple sign-in in a WebView and returns the authorization code to the launching activity.
 * onCreate builds the authorization URL with a random state and gives it to AppleWebView.
 * handleUrl watches each navigation, and on the callback redirect it stores a
 * SocialAuthAppleResult with RESULT_OK and finishes. The back header finishes with
 * RESULT_CANCELED, and getResultFromIntent is the matching reader.
 */
package by.zalrezo.auth.ui.socialauth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import by.zalrezo.auth.ui.socialauth.model.SocialAuthAppleResult
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import app.network2.ApiConfig
import app.network2.SocialUrls
import app.theme2.PrimaryBase
import java.util.UUID

class SocialNetworkAppleAuthActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = "${SocialUrls.getAppleAuthUrl()}" +
            "?response_type=code" +
            "&scope=name%20email" +
            "&response_mode=form_post" +
            "&state=${UUID.randomUUID()}" +
            "&client_id=${ApiConfig.packageName}" +
            "&redirect_uri=${SocialUrls.appleSocialUrl}"

        setEdgeToEdgeContent(
            PrimaryBase,
            windowInsets = { WindowInsets.systemBars },
            content = {
                AppleWebView(
                    url = url,
                    onUrlLoading = ::handleUrl,
                    onCancel = {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                )
            }
        )
    }

    // Intercepts the redirect to the Apple callback URL and returns the authorization code to the caller
    private fun handleUrl(url: String?): Boolean {
        // A non-null URL outside the callback prefix returns false so the WebView loads it
        // normally; a null URL skips the block below and also returns false.
        if (url != null && !url.startsWith(SocialUrls.appleSocialUrl)) return false

        url?.let { Uri.parse(it) }?.let { uri ->
            val code = uri.getQueryParameter("code") ?: return false
            val fullName = uri.getQueryParameter("fullName").orEmpty()

            Intent().apply {
                putExtra("APPLE_SIGN_IN_RESULT", SocialAuthAppleResult(code, fullName))
            }.also { setResult(Activity.RESULT_OK, it) }

            finish()
            return true
        }

        return false
    }

    companion object {

        /**
         * Uses the typed getParcelableExtra on API 33 and above, where the untyped overload is
         * deprecated.
         */
        fun getResultFromIntent(data: Intent?): SocialAuthAppleResult? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data?.getParcelableExtra("APPLE_SIGN_IN_RESULT", SocialAuthAppleResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            data?.getParcelableExtra("APPLE_SIGN_IN_RESULT")
        }

    }
}
