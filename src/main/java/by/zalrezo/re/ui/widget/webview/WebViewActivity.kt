/*
 * Hosts one web page in a fragment container and takes every option from extras of the starting
 * intent. createIntent in the companion writes the extras, the lazy properties read them back
 * through the private read functions on first use, and onCreate shows either a CustomTabFragment
 * or a WebViewFragment through showFragment. As a WebViewEventListener it ignores events by
 * default, and handleUrl lets subclasses react to URLs.
 */
package by.zalrezo.re.ui.widget.webview

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.ui.R
import app.injection.CustomTabFragment
import pelmeto.DeepLinkRouter

open class WebViewActivity : BaseActivity(), WebViewEventListener {

    /**
     * Lazy because the intent is only attached after construction; a missing URL extra throws
     * IllegalStateException on first access, which onCreate triggers.
     */
    private val url by lazy { readUrl(this) }
    private val title by lazy { readTitle(this) }
    private val openInCustomTabs by lazy { readOpenInCustomTabs(this) }
    private val supportMultipleWindows by lazy { readSupportMultipleWindows(this) }
    private val backButtonForceClose by lazy { readBackButtonForceClose(this) }
    private val showToolbar by lazy { readShowToolbar(this) }
    private val refreshAfterClose by lazy { readRefreshAfterClose(this) }

    fun isSupportMultipleWindows() = supportMultipleWindows

    fun openWebFragment() {
        // Passes only the URL and title, so the intent's other flags are not forwarded on this
        // path.
        showFragment(WebViewFragment.newInstance(screenUrl, screenTitle))
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        setupScreenContainer(this, R.id.web_view_screen_container, true)

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on the first creation.
        if (savedInstanceState == null) {

            val fragment = when {
                // Custom tabs are used only when the flag is set and DeepLinkRouter.canNavigate
                // accepts the URL; otherwise the WebViewFragment receives every option read from
                // the intent.
                isOpenInCustomTabs() && DeepLinkRouter.canNavigate(this, screenUrl) -> CustomTabFragment.newInstance(screenUrl)
                else -> WebViewFragment.newInstance(screenUrl, screenTitle, isSupportMultipleWindows(), isBackButtonForceClose(), isShowToolbar(), isRefreshAfterClose())
            }

            showFragment(fragment)
        }
    }

    open fun handleUrl(url: String) {
        if (url.contains("webview=exit"))
            finish()
    }

    /**
     * Does nothing here; subclasses can override it to receive bridge events.
     */
    override fun onWebViewEvent(event: WebViewAppInterface.Event) {}

    fun isRefreshAfterClose() = refreshAfterClose

    fun isBackButtonForceClose() = backButtonForceClose

    fun isOpenInCustomTabs() = openInCustomTabs

    fun isShowToolbar() = showToolbar

    private fun showFragment(fragment: Fragment) {
        // replace removes any fragment already in the container, and commit schedules the change
        // rather than running it at once.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.web_view_screen_container, fragment)
            .commit()
    }

    private val screenTitle
        get() = title

    private val screenUrl
        get() = url

    companion object {

        /** Request code of a web view started for a result (unique among the app's request codes). */
        const val REQUEST_CODE = 1020

        private fun readSupportMultipleWindows(activity: WebViewActivity): Boolean {
            return activity.intent.getBooleanExtra("SET_SUPPORT_MULTIPLE_WINDOWS", false)
        }

        private fun readRefreshAfterClose(activity: WebViewActivity): Boolean {
            // The true fallback only applies to intents built elsewhere, since createIntent always
            // writes this extra and defaults it to false.
            return activity.intent.getBooleanExtra("KEY_REFRESH_AFTER_CLOSE", true)
        }

        private fun readTitle(activity: WebViewActivity): String? {
            return activity.intent.getStringExtra("TITLE")
        }

        private fun readUrl(activity: WebViewActivity): String {
            return activity.intent.getStringExtra("URL") ?: throw IllegalStateException("Should be set url for WebViewActivity")
        }

        private fun readBackButtonForceClose(activity: WebViewActivity): Boolean {
            return activity.intent.getBooleanExtra("SET_BACK_BUTTON_FORCE_CLOSE", false)
        }

        private fun readOpenInCustomTabs(activity: WebViewActivity): Boolean {
            return activity.intent.getBooleanExtra("KEY_IS_OPEN_IN_CUSTOM_TABS", true)
        }

        private fun readShowToolbar(activity: WebViewActivity): Boolean {
            return activity.intent.getBooleanExtra("KEY_IS_SHOW_TOOLBAR", true)
        }

        /** The web view for url, with the default options. */
        fun openUrl(context: Context, url: String): Intent = createIntent(context, url)

        /**
         * Each parameter maps to one extra, and the extra names must match those the read
         * functions use or the option falls back to its read default.
         */
        fun createIntent(
            context: Context,
            url: String,
            openInChrome: Boolean = true,
            title: String? = null,
            isSupportMultipleWindows: Boolean = false,
            isBackButtonForceCloseScreen: Boolean = false,
            isShowToolbar: Boolean = true,
            refreshData: Boolean = false
            ): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra("URL", url)
                putExtra("TITLE", title)
                putExtra("KEY_IS_OPEN_IN_CUSTOM_TABS", openInChrome)
                putExtra("SET_SUPPORT_MULTIPLE_WINDOWS", isSupportMultipleWindows)
                putExtra("SET_BACK_BUTTON_FORCE_CLOSE", isBackButtonForceCloseScreen)
                putExtra("KEY_IS_SHOW_TOOLBAR", isShowToolbar)
                putExtra("KEY_REFRESH_AFTER_CLOSE", refreshData)
            }
        }
    }
}
