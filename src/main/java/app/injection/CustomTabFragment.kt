/*
 * Opens one URL in a Custom Tab, or in the host WebViewActivity's in-app web fragment whenever a
 * tab cannot be opened. On the bind path, onStart binds the Custom Tabs service through
 * serviceConnection. ServiceConnection then creates the session with relationCallback and asks for
 * origin validation, and RelationCallback calls openCustomTab. That method builds the intent
 * through CustomTabsHelper, starts it and finishes the host activity. The session, the bind flag
 * and the injected ChallengeStore are shared state between the lifecycle callbacks and the two
 * nested callback classes, and onStop undoes what onStart bound.
 */
package app.injection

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
import app.device.LocaleSource.LocaleConstants
import app.di4.fragmentDependencies
import app.fragment.ViewBindingFragment
import app.locale.AppLanguage
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import challenge.ChallengeStore
import cookies.DependencyGraph
import app.ui.ZalrezoUiDependencies
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import pelmeto.DeepLinkRouter

/**
 * Hosts a Chrome Custom Tab for one URL. For hosts DeepLinkRouter.isZalrezoHost accepts, it binds
 * the Custom Tabs service first and opens the tab only after origin validation, so auth headers
 * can be sent; other URLs open at once.
 */
class CustomTabFragment : ViewBindingFragment() {

    companion object {

        /**
         * The URL travels only in the arguments under "KEY_URL", so a fragment built without this
         * factory throws on the first read of url.
         */
        fun newInstance(url: String): Fragment {
            val fragment = CustomTabFragment()
            fragment.arguments = bundleOf("KEY_URL" to url)
            return fragment
        }
    }

    // region fields --------------------------------------------------------------------------------------------------------

    @Inject lateinit var zalrezoSessionCore: ChallengeStore

    /**
     * Filled in by ServiceConnection after the service connects; on the direct path it stays null
     * and the intent is built without a session.
     */
    var session: CustomTabsSession? = null

    /**
     * Lets onStop unbind only after onStart has asked for a bind, and resets so a later onStop
     * does not unbind twice.
     */
    private var isServiceBindRequested = false

    // endregion

    // region properties ----------------------------------------------------------------------------------------------------

    private val url: String by lazy(LazyThreadSafetyMode.NONE) {
        // Read lazily, so missing arguments fail on first use rather than when the fragment is
        // constructed.
        arguments?.getString("KEY_URL") ?: throw IllegalArgumentException("Url must be set when start CustomTabFragment")
    }

    /**
     * Computed once and reused: it picks the bind-first path in onStart and gates the language
     * parameter in buildUrl and the auth headers in createIntent.
     */
    private val isCustomTabsSupported: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        DeepLinkRouter.isZalrezoHost(url)
    }

    /**
     * Null when the host is any other activity, and then every fallback and the finish call are
     * skipped.
     */
    private val findWebViewActivity
        get() = activity as? WebViewActivity

    private val relationCallback: RelationCallback by lazy {
        RelationCallback(this)
    }

    /**
     * A single instance is kept, so unbindService in onStop receives the same connection object
     * that bindCustomTabsService got in onStart.
     */
    private val serviceConnection: ServiceConnection by lazy {
        ServiceConnection(this)
    }

    // endregion

    // region overrides -----------------------------------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_custom_tabs, container, false)

    override fun onStart() {
        super.onStart()
        if (isCustomTabsSupported) {
            val context = context ?: return
            // Null means no browser offering a Custom Tabs service was found, so no bind is tried.
            val packageName = CustomTabsHelper.getPreferredPackage(context)
            if (packageName == null) {
                findWebViewActivity?.openWebFragment()
                return
            }
            // Marks that a bind was attempted, which onStop checks before unbinding.
            isServiceBindRequested = true
            val result = CustomTabsClient.bindCustomTabsService(
                context,
                packageName,
                serviceConnection
            )
            // Binding fails when no Custom Tabs service is found, so the in-app WebView opens rather
            // than the screen being left empty.
            if (!result) {
                findWebViewActivity?.openWebFragment()
            }
        } else {
            // Unsupported hosts skip binding, so the tab opens with a null session and no origin
            // validation.
            openCustomTab()
        }
    }

    override fun onStop() {
        super.onStop()
        if (isCustomTabsSupported && isServiceBindRequested) {
            isServiceBindRequested = false
            context?.unbindService(serviceConnection)
        }
    }

    /**
     * Fills zalrezoSessionCore, which createIntent reads for the challenge and nonce.
     */
    override fun onSetupViews() {
        DependencyGraph.builder()
            .dependencies(fragmentDependencies()[ZalrezoUiDependencies::class.java] as ZalrezoUiDependencies)
            .inject(this)
    }

    // endregion

    // region methods -------------------------------------------------------------------------------------------------------

    private fun String.buildUrl(): Uri {
        var uri = Uri.parse(this)
        // For a supported host the locale picks the lang value: "by" when it equals
        // LocaleConstants.beLocale, "ru" for any other, so /page becomes /page?lang=ru.
        if (isCustomTabsSupported) {
            val locale = AppLanguage.instance.locale
            val lang = if (locale == LocaleConstants.beLocale) "by" else "ru"
            val builder = uri.buildUpon()
                .appendQueryParameter("lang", lang)
            uri = builder.build()
        }
        return uri
    }

    private fun createIntent(): Intent? {
        val headers = bundleOf("X-Segmentation" to "platform=android")
        val challenge = zalrezoSessionCore.challenge
        val nonce = zalrezoSessionCore.nonce
        // The session and bearer headers go out only when both stored values are non-empty and the
        // host is supported; otherwise only the segmentation and theme headers are sent.
        if (nonce.isNotEmpty() && challenge.isNotEmpty() && isCustomTabsSupported) {
            headers.putString("session-id", challenge)
            headers.putString("Authorization", "Bearer $nonce")
        }
        context?.let { headers.putString("X-App-Mode", Android.getThemeMode(it).value) }
        val context = context ?: return null
        // The tab gets the URL with the lang parameter, while validation in ServiceConnection uses
        // the plain url.
        return CustomTabsHelper.createIntent(context, url.buildUrl(), headers, session)
    }

    private fun openCustomTab() {
        val intent = createIntent()
        if (intent != null) {
            startActivity(intent)
            // The host activity is finished after the tab activity has been started.
            findWebViewActivity?.finish()
        } else {
            // No intent could be built, so the in-app WebView opens instead.
            findWebViewActivity?.openWebFragment()
        }
    }

    // endregion

    // region types ---------------------------------------------------------------------------------------------------------

    class ServiceConnection(private val fragment: CustomTabFragment) : CustomTabsServiceConnection() {

        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            // Registering relationCallback here routes the later validation result to
            // openCustomTab.
            fragment.session = client.newSession(fragment.relationCallback)
            client.warmup(0)
            fragment.session?.validateRelationship(
                CustomTabsService.RELATION_USE_AS_ORIGIN,
                Uri.parse(fragment.url),
                null
            )
        }

        /**
         * A lost service connection falls back to the in-app web fragment.
         */
        override fun onServiceDisconnected(name: ComponentName?) {
            fragment.findWebViewActivity?.openWebFragment()
        }
    }

    class RelationCallback(private val fragment: CustomTabFragment) : CustomTabsCallback() {

        override fun onRelationshipValidationResult(
            relation: Int,
            requestedOrigin: Uri,
            result: Boolean,
            extras: android.os.Bundle?
        ) {
            // The tab opens once validation reports, whatever the result value is.
            fragment.openCustomTab()
        }
    }

    // endregion
}
