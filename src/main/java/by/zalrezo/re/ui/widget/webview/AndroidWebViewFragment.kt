/*
 * Shows one URL, passed in through the newInstance arguments, in a WebView inside a fragment with
 * its own toolbar and back handling. onViewCreated runs setup in a fixed order: back callback,
 * toolbar, cookies, WebView settings and clients, then the load, so cookies and the JavaScript
 * bridge are in place before the first request. The JavaScript interface named "Android" is added
 * or removed on each navigation according to WebViewUrlPolicy.isTrustedUrl, and that check also
 * gates the session cookies and the app-mode header. When multiple windows are enabled, each
 * window the page opens replaces the visible WebView and is stacked in popupWebViews, which back
 * handling and onDestroyView both use.
 */
package by.zalrezo.re.ui.widget.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.Toast
import android.widget.ViewAnimator
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import auth.MailRuAuthConfig
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.R
import locale.AppLocale
import session.Session
import settings.UserSettings
import utils.DimensionUtils
import utils.PhoneDialer

/**
 * Implements WebViewListener so that WebViewAppInterface can ask this fragment to close the
 * screen.
 */
class AndroidWebViewFragment : BaseFragment(), WebViewAppInterface.WebViewListener {

    private val root: LinearLayout by bindView(R.id.l)
    private val toolbar: Toolbar by bindView(R.id.g0)
    private val webView: WebView by bindView(R.id.i0)
    private val viewAnimator: ViewAnimator by bindView(R.id.b)
    /**
     * Windows opened by the page, oldest first; the last entry is the target of back navigation,
     * and all entries are destroyed and cleared in onDestroyView.
     */
    private val popupWebViews = mutableListOf<WebView>()

    /**
     * A missing title, or the null that newInstance stores when no title is given, becomes an
     * empty string.
     */
    private val title: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_TITLE) ?: "" }
    private val url: String by lazy(LazyThreadSafetyMode.NONE) {
        // Throws IllegalArgumentException on first access, which happens during the setup in
        // onViewCreated.
        arguments?.getString(KEY_URL)
            ?: throw IllegalArgumentException("Url must be set when start AndroidWebViewFragment")
    }
    private val isSupportMultipleWindows: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(SET_SUPPORT_MULTIPLE_WINDOWS) ?: false
    }
    private val isBackButtonForceCloseScreen: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(SET_BACK_BUTTON_FORCE_CLOSE) ?: false
    }
    /**
     * Built once and reused for every navigation that adds the bridge; the context is passed as a
     * second listener only when it implements WebViewListener.
     */
    private val appInterface: WebViewAppInterface by lazy(LazyThreadSafetyMode.NONE) {
        WebViewAppInterface(this, context as? WebViewAppInterface.WebViewListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.j, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpBack()
        setUpToolbar()
        setUpCookies()
        setUpWebView()
        loadUrl()
    }

    private fun loadUrl() {
        // For a url that isTrustedUrl accepts, the request carries X-Segmentation, X-App-Name and
        // X-App-Mode; otherwise only the first two, and X-App-Mode is also left out when there is
        // no context.
        val additionalHeaders = mutableMapOf(
            SEGMENTATION_HEADER to "platform=android",
            "X-App-Name" to "Android Marketplace"
        )

        if (WebViewUrlPolicy.isTrustedUrl(url)) {
            context?.let { additionalHeaders["X-App-Mode"] = DimensionUtils.deviceInfo(it).appMode() }
        }

        webView.loadUrl(url, additionalHeaders)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Popup windows are destroyed before the main WebView, which is still destroyed here even
        // when a popup has taken its place in the layout.
        popupWebViews.forEach { it.destroy() }
        popupWebViews.clear()
        webView.destroy()
    }

    override fun onCloseWebViewWithMessage(toast: String?) {
        // A null message skips the toast but still finishes the activity.
        toast?.let { text -> context?.let { Toast.makeText(it, text, Toast.LENGTH_LONG).show() } }
        activity?.finish()
    }

    /**
     * Force-close wins over history; otherwise the topmost popup, or the main WebView when there
     * is none, goes back a page; false hands the press to the system.
     */
    private fun onBackClickHandled(): Boolean {
        return when {
            isBackButtonForceCloseScreen -> {
                activity?.finish()
                true
            }
            (popupWebViews.lastOrNull() ?: webView).canGoBack() -> {
                (popupWebViews.lastOrNull() ?: webView).goBack()
                true
            }
            else -> false
        }
    }

    private fun setUpBack() {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (!onBackClickHandled()) {
                // Disabling the callback first keeps onBackPressed from dispatching back into this
                // same callback, so the default back behaviour runs instead.
                isEnabled = false
                activity?.onBackPressed()
            }
        }
    }

    private fun setUpCookies() {
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        // For example, when the user's language equals the default locale the cookie is lang=by;
        // any other language gives lang=ru.
        val localeName = if (UserSettings.current().language() == AppLocale.DefaultLocale.locale()) "by" else "ru"
        // The lang and isWebview cookies go to the auth cookie domain on every load, whether or
        // not the user is signed in.
        cookieManager.setCookie(MailRuAuthConfig.cookieDomain(), "lang=$localeName; path=/")
        cookieManager.setCookie(MailRuAuthConfig.cookieDomain(), "isWebview=true; path=/")
        // Session cookies are scoped to the page url itself and are set only when the user is
        // authorized and the url passes the policy.
        if (Session.isAuthorized() && WebViewUrlPolicy.isTrustedUrl(url)) {
            val sessionId = "session_id=${Session.sessionId()}; path=/"
            val jwt = "k_jwt=${Session.jwt()}; path=/"
            cookieManager.setCookie(url, "session=1; path=/")
            cookieManager.setCookie(url, sessionId)
            cookieManager.setCookie(url, jwt)
        }
    }

    private fun setUpToolbar() {
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(toolbar)

            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }

        toolbar.title = title
        // Routing through the dispatcher makes the navigation icon follow the same path as system
        // back, including the callback from setUpBack.
        toolbar.setNavigationOnClickListener {
            // on Back pressed emulation
            activity?.onBackPressedDispatcher?.onBackPressed() ?: requireActivity().finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        webView.settings.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true

            // Multiple-window support must be on for onCreateWindow below to be called at all.
            if (isSupportMultipleWindows) {
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
            }
        }
        // The bridge is decided for the initial url before loading, since shouldOverrideUrlLoading
        // is not called for the first loadUrl.
        updateAppInterface(webView, url)

        // A page's request for a new window is loaded into a fresh WebView that replaces the current one
        webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                // Returning false declines the new window, and the page gets no window object
                // back.
                if (!isSupportMultipleWindows) return false

                val local = context ?: return false

                val newWebView = WebView(local)
                newWebView.settings.javaScriptEnabled = true
                newWebView.settings.javaScriptCanOpenWindowsAutomatically = true
                newWebView.settings.setSupportMultipleWindows(true)
                newWebView.settings.useWideViewPort = false
                // Sharing this chrome client means windows opened from a popup are handled the
                // same way and stacked too.
                newWebView.webChromeClient = this
                // A popup gets a plain WebViewClient, so the exit parameter, tel: links, history
                // forwarding and bridge updates below apply only to the main WebView.
                newWebView.webViewClient = WebViewClient()
                newWebView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                webView.visibility = View.GONE
                // The old WebView leaves the layout but is not destroyed here; onDestroyView
                // destroys it along with every opened window.
                root.removeView(webView)
                root.addView(newWebView)
                popupWebViews.add(newWebView)

                (resultMsg.obj as? WebView.WebViewTransport)?.webView = newWebView
                // The transport must hold newWebView before the message is sent; sending it lets
                // the WebView load the new window's content into newWebView.
                resultMsg.sendToTarget()

                return true
            }
        }

        webView.webViewClient = object : WebViewClient() {

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                // Each visited URL is forwarded to the host only when the activity is a
                // WebViewActivity.
                url?.let { webViewActivity()?.doUpdateVisitedHistory(it) }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // For example, if the child with id R.id.l is at index 1 while child 0 is showing,
                // displayedChild becomes 1; later page loads find it already shown and change
                // nothing.
                val index = viewAnimator.children.indexOfFirst { it.id == R.id.l }
                if (viewAnimator.displayedChild != index) {
                    require(index >= 0) { "View with ID ${R.id.l} not found." }
                    viewAnimator.displayedChild = index
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // Checks run in order and match a substring anywhere in the URL, so a query string
                // containing webview=exit finishes the activity before any other rule applies.
                if (url.contains(DEFAULT_EXIT_PARAM)) {
                    activity?.finish()
                    return true
                } else if (url.contains("docs.google.com")) {
                    // Opens the link in a browser app
                    val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                    val data = Uri.parse(url)
                    intent.data = data

                    // If no browser app is found, false lets the WebView load the link itself.
                    return try {
                        startActivity(intent)
                        true
                    } catch (ignored: ActivityNotFoundException) {
                        // ignore
                        false
                    }
                } else if (url.startsWith("tel:")) {
                    val context = context ?: return false
                    // For example, tel:12345 is dialled as 12345; without a context the WebView
                    // handles the link itself.
                    val phoneNumber = url.substringAfter("tel:")
                    PhoneDialer.dial(context, phoneNumber)
                    return true
                }
                // Every other URL loads in the WebView, and the bridge is checked again first, so
                // moving from a page the policy accepts to one it rejects removes "Android".
                view?.let { updateAppInterface(it, url) }
                return false
            }
        }
    }

    /**
     * The interface is exposed to page JavaScript as the global object Android, and a change takes
     * effect on the next page load.
     */
    private fun updateAppInterface(target: WebView, pageUrl: String) {
        if (WebViewUrlPolicy.isTrustedUrl(pageUrl)) {
            target.addJavascriptInterface(
                /* `object` = */ appInterface,
                /* `name` = */ "Android"
            )
        } else {
            target.removeJavascriptInterface("Android")
        }
    }

    private fun webViewActivity(): WebViewActivity? {
        return activity as? WebViewActivity
    }

    companion object {
        private const val KEY_URL = "KEY_URL"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val SET_SUPPORT_MULTIPLE_WINDOWS = "SET_SUPPORT_MULTIPLE_WINDOWS"
        private const val SET_BACK_BUTTON_FORCE_CLOSE = "SET_BACK_BUTTON_FORCE_CLOSE"
        private const val SEGMENTATION_HEADER = "X-Segmentation"
        private const val CUSTOM_JAVA_SCRIPT_INTERFACE = "custom_javascript_events_listener"

        private const val DEFAULT_EXIT_PARAM = "webview=exit"

        fun newInstance(
            url: String,
            title: String?,
            isSupportMultipleWindows: Boolean = false,
            isBackButtonForceCloseScreen: Boolean = false
        ): Fragment = AndroidWebViewFragment().apply {
            // The title may be null; both flags default to false, so a plain call gives a
            // single-window screen whose back button walks the page history.
            arguments = bundleOf(
                KEY_URL to url,
                KEY_TITLE to title,
                SET_SUPPORT_MULTIPLE_WINDOWS to isSupportMultipleWindows,
                SET_BACK_BUTTON_FORCE_CLOSE to isBackButtonForceCloseScreen
            )
        }
    }
}
