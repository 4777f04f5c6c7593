/*
 * Opens the URL passed in the arguments in a Custom Tab and, when that cannot be done, falls back
 * to the hosting WebViewActivity's own web view. For URLs that WebViewUrlRules accepts, onStart
 * binds to the browser's custom tabs service. On connect, a session is created, the browser is
 * warmed up and an origin relationship check is requested, and its callback launches the tab with
 * session and authorization headers. Other URLs launch straight away without a session. onStop
 * unbinds under the same URL condition.
 */
package by.zalrezo.re.ui.widget.webview.chrome

import utils.DimensionUtils
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.re.ui.widget.webview.WebViewUrlRules
import session.SessionInfo
import auth.AuthStore

class CustomTabFragment : BaseFragment() {

    /**
     * Taken lazily from the arguments written by newInstance, so it throws on first access if the
     * fragment was built without them.
     */
    private val url: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(KEY_URL) ?: throw IllegalArgumentException("Url must be set when start CustomTabFragment")
    }

    /**
     * Stays null until the service connects, so tabs for URLs outside the custom-tab rule are
     * built without a session.
     */
    var session: CustomTabsSession? = null

    private val customTabCallback by lazy {
        object : CustomTabsCallback() {
            /**
             * Launches the tab whatever the validation result is. The check only delays the launch
             * until the browser has answered.
             */
            override fun onRelationshipValidationResult(relation: Int, requestedOrigin: Uri, result: Boolean, extras: Bundle?) {
                openCustomTab()
            }
        }
    }

    private val customTabConnection by lazy {
        object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                session = client.newSession(customTabCallback)
                client.warmup(0L)
                // The tab is opened from the callback above, not here, so on this path the launch
                // waits for the connection and the check.
                session?.validateRelationship(CustomTabsService.RELATION_USE_AS_ORIGIN, Uri.parse(url), null)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                // Losing the service connection sends the user to the built-in web view instead.
                webViewActivity()?.openAndroidWebView()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_custom_tab, container, false)

    override fun onStart() {
        super.onStart()
        if (WebViewUrlRules.isCustomTabUrl(url)) {
            // A false result means binding failed and triggers the fallback. With no context the
            // expression is null rather than false, so neither the binding nor the fallback
            // happens.
            if (context?.let { context -> CustomTabsClient.bindCustomTabsService(context, CustomTabIntents.packageName(context), customTabConnection) } == false) {
                webViewActivity()?.openAndroidWebView()
            }
        } else {
            openCustomTab()
        }
    }

    override fun onStop() {
        super.onStop()
        if (WebViewUrlRules.isCustomTabUrl(url)) {
            // Uses the same condition as the binding in onStart, so connections are unbound only
            // for URLs that were bound.
            context?.unbindService(customTabConnection)
        }
    }

    private fun getCustomTabIntent(): Intent? {
        // The segmentation header is always sent. Session and bearer headers are added only when
        // the auth token and session id are both non-empty and the URL passes the custom-tab rule.
        val headers = bundleOf(SEGMENTATION_HEADER to "platform=android")
        val sessionId = SessionInfo.sessionId()
        if (SessionInfo.authToken().isNotEmpty() && sessionId.isNotEmpty() && WebViewUrlRules.isCustomTabUrl(url)) {
            headers.putString(SESSION_HEADER, sessionId)
            // The bearer value is read from AuthStore, not from the SessionInfo token tested
            // above.
            headers.putString(AUTHORIZATION_HEADER, "Bearer ${AuthStore.accessToken()}")
        }
        context?.let { context ->
            headers.putString(
                "X-App-Mode",
                DimensionUtils.deviceInfo(context).appMode(),
            )
        }
        // Null when the fragment has no context, which openCustomTab treats as a failure and
        // answers with the fallback.
        return context?.let { context -> CustomTabIntents.build(context, url, headers, session) }
    }

    private fun openCustomTab() {
        getCustomTabIntent()?.let {
            startActivity(it)
            // Closes the host after launching the tab. A host that is not a WebViewActivity stays
            // open.
            webViewActivity()?.finish()
        } ?: run {
            webViewActivity()?.openAndroidWebView()
        }
    }

    /**
     * Null when the host is another activity, which turns the finish and fallback calls into
     * no-ops.
     */
    private fun webViewActivity(): WebViewActivity? = activity as? WebViewActivity

    companion object {
        private const val KEY_URL = "KEY_URL"
        private const val SEGMENTATION_HEADER = "X-Segmentation"

        private const val SESSION_HEADER = "session-id"
        private const val AUTHORIZATION_HEADER = "Authorization"

        /**
         * The only place that sets KEY_URL, which the url property requires.
         */
        fun newInstance(url: String): Fragment {
            val fragment = CustomTabFragment()
            fragment.arguments = bundleOf(KEY_URL to url)
            return fragment
        }
    }
}
