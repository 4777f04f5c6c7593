/*
 * Shows one web page in a WebView set up from the fragment's arguments, and links the page to the
 * host through cookies, request headers and a JavaScript bridge. onViewCreated runs setup in a
 * fixed order: back handling, toolbar, cookies, WebView settings and clients, then the load, so
 * cookies and the bridge exist before the first request. The chrome client swaps script-opened
 * windows into popupWebViews and sends file picks through resultLauncher and filePathCallback. The
 * WebView client catches exit, dial, browser and messenger links. Back presses walk the history of
 * the shown WebView before closing the screen with a refresh flag as result.
 */
package by.zalrezo.re.ui.widget.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.Toast
import android.widget.ViewAnimator
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import challenge.ChallengeStore
import app.device.LocaleSource
import cookies.DependencyGraph
import app.ui.ZalrezoUiDependencies
import app.fragment.ViewBindingFragment
import app.di4.fragmentDependencies
import app.locale.AppLanguage
import app.network2.SocialUrls
import app.util.ContactActions
import pelmeto.DeepLinkRouter

/**
 * Hosts a single URL passed in through newInstance arguments. It sets session cookies and exposes
 * the "Android" JavaScript bridge only when DeepLinkRouter.isZalrezoHost accepts that URL.
 */
class WebViewFragment : ViewBindingFragment(), WebViewAppInterface.ToastListener {

    /**
     * Container whose child list onCreateWindow edits, swapping the main webView out for each
     * popup.
     */
    private val root: LinearLayout by bindView(R.id.content)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val webView: WebView by bindView(R.id.webView)
    private val viewAnimator: ViewAnimator by bindView(R.id.animator)
    /**
     * Windows opened by page script, oldest first; the last one is on screen and is the one back
     * navigation uses. onDestroyView destroys each of them.
     */
    private val popupWebViews = mutableListOf<WebView>()

    /**
     * Filled by the DependencyGraph injection in onSetupViews; setupCookies reads it, so it must
     * be injected before onViewCreated runs or the lateinit access throws.
     */
    lateinit var zalrezoSession: ChallengeStore
    /**
     * Holds the page's pending file request from onShowFileChooser until resultLauncher answers
     * it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private val title by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_TITLE) ?: "" }
    /**
     * Without a KEY_URL argument this throws the first time url is read, which is during
     * onViewCreated setup.
     */
    private val url by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_URL) ?: throw IllegalArgumentException("Url must be set when start AndroidWebViewFragment") }
    private val supportsMultipleWindows by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean(SET_SUPPORT_MULTIPLE_WINDOWS) ?: false }
    private val backButtonForceClose by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean(SET_BACK_BUTTON_FORCE_CLOSE) ?: false }
    /**
     * The true default applies only when arguments is null; a bundle lacking the key gives false
     * from getBoolean. newInstance always writes the key.
     */
    private val showToolbar by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean(KEY_IS_SHOW_TOOLBAR) ?: true }
    private val refreshAfterClose by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean(KEY_REFRESH_AFTER_CLOSE) ?: false }
    /**
     * Built on first use; the host context becomes the event listener only if it implements
     * WebViewEventListener, otherwise null. shouldOverrideUrlLoading re-adds this same instance.
     */
    private val appInterface by lazy(LazyThreadSafetyMode.NONE) { WebViewAppInterface(this, context as? WebViewEventListener) }

    /**
     * Registered during construction, since the Activity Result API requires registration before
     * the fragment is started.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ) { result: ActivityResult ->
            val intent = result.data
            // Make sure the request was successful
            val results =
                when {
                    // A cancelled or failed pick passes null to the page's callback, which the
                    // WebView treats as a cancelled request.
                    result.resultCode != Activity.RESULT_OK -> null
                    // With EXTRA_ALLOW_MULTIPLE the picker may return items in clipData; for
                    // example, three picked files give an array of three URIs, and intent.data is
                    // not consulted.
                    intent?.clipData != null -> {
                        // Checking for multiple files: in this case `ClipData` is not null.
                        Array(intent.clipData!!.itemCount) { i ->
                            intent.clipData!!.getItemAt(i).uri
                        }
                    }
                    else ->
                        WebChromeClient.FileChooserParams.parseResult(
                            result.resultCode,
                            intent,
                        )
                }

            // Clearing after delivery means each stored callback is answered once and a later
            // result cannot reach it again.
            filePathCallback?.onReceiveValue(results)
            filePathCallback = null
        }

    /**
     * Null when the host is another activity; URL history updates are then not forwarded anywhere.
     */
    private val webViewActivity: WebViewActivity?
        get() = activity as? WebViewActivity

    /**
     * Fills the lateinit fields, among them zalrezoSession, from the ZalrezoUiDependencies entry
     * of fragmentDependencies; the cast throws if that entry is absent.
     */
    override fun onSetupViews() {
        DependencyGraph
            .builder()
            .dependencies(fragmentDependencies()[ZalrezoUiDependencies::class.java] as ZalrezoUiDependencies)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_web_view, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the WebView together with its view so it does not outlive the fragment's view
        // hierarchy, along with every opened window.
        popupWebViews.forEach { it.destroy() }
        // Clearing drops references to destroyed WebViews, since the list lives on the fragment
        // and outlasts this view.
        popupWebViews.clear()
        webView.destroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        registerBackCallback()
        setupToolbar()
        setupCookies()
        setupWebView()
        loadUrlWithHeaders()
    }

    /**
     * Reached through the bridge; the activity is finished even when text is null, so the toast is
     * optional but the close always happens.
     */
    override fun showToast(text: String?) {
        if (text != null) {
            context?.let {
                Toast.makeText(it, text, Toast.LENGTH_LONG).show()
            }
        }
        activity?.finish()
    }

    /**
     * Stores the callback that the resultLauncher handler will answer and then clear.
     */
    fun setFilePathCallback(callback: ValueCallback<Array<Uri>>?) {
        filePathCallback = callback
    }

    /**
     * Returns true when it consumed the press, either by finishing the activity or by going back
     * one page; false tells the dispatcher callback to close the screen.
     */
    private fun handleBack(): Boolean {
        if (backButtonForceClose) {
            activity?.finish()
            return true
        }

        // The newest opened window is the one shown, so back walks its history.
        val shownWebView = popupWebViews.lastOrNull() ?: webView
        if (shownWebView.canGoBack()) {
            shownWebView.goBack()
            return true
        }

        return false
    }

    private fun registerBackCallback() {
        // Bound to viewLifecycleOwner, so the callback goes away together with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (!handleBack()) {
                // Disabling first matters: onBackPressed dispatches again through the same
                // dispatcher, and an enabled callback would catch that press and loop.
                isEnabled = false
                // The caller gets RESULT_OK with refreshAfterClose under KEY_REFRESH_RESULT, so it
                // can decide whether to reload its data.
                activity
                    ?.setResult(
                        Activity.RESULT_OK,
                        Intent()
                            .putExtra(KEY_REFRESH_RESULT, refreshAfterClose),
                    )
                activity?.onBackPressed()
            }
        }
    }

    private fun setupToolbar() {
        if (!showToolbar) {
            toolbar.visibility = View.GONE
            return
        }
        toolbar.visibility = View.VISIBLE
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }
        }
        toolbar.title = title
        // The up arrow goes through the dispatcher, so it gets the same history walking and result
        // as the system back button.
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed() ?: requireActivity().finish()
        }
    }

    private fun setupCookies() {
        CookieManager.getInstance().apply {
            setAcceptCookie(true)

            // Third-party cookie acceptance is set per WebView, so it needs the main webView
            // instance here.
            setAcceptThirdPartyCookies(webView, true)

            // Only beLocale maps to by; every other locale, not just Russian, sends ru.
            val lang = if (AppLanguage.instance.locale == LocaleSource.LocaleConstants.beLocale) "by" else "ru"

            // These three cookies go to the shared cookie domain for every URL, whether or not it
            // passes isZalrezoHost.
            setCookie(SocialUrls.getCookieDomain(), "lang=$lang; path=/")
            setCookie(SocialUrls.getCookieDomain(), "isWebview=true; path=/")
            setCookie(SocialUrls.getCookieDomain(), "webviewPlatform=android; path=/")

            // Session cookies are written only when the session is valid and the starting URL
            // passes isZalrezoHost; each goes both to that URL and to the shared domain, with
            // challenge as session_id and nonce as k_jwt.
            if (zalrezoSession.isValid() && DeepLinkRouter.isZalrezoHost(url)) {
                val sessionId = "session_id=${zalrezoSession.challenge}; path=/"
                val kJwt = "k_jwt=${zalrezoSession.nonce}; path=/"

                setCookie(url, "session=1; path=/")
                setCookie(url, sessionId)
                setCookie(url, kJwt)

                setCookie(SocialUrls.getCookieDomain(), "session=1; path=/")
                setCookie(SocialUrls.getCookieDomain(), sessionId)
                setCookie(SocialUrls.getCookieDomain(), kJwt)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView.settings.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true

            // Without these flags no new window is created: onCreateWindow returns false for every
            // request.
            if (supportsMultipleWindows) {
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
            }
        }

        // The bridge object is reachable from page JavaScript, so it is attached only when the
        // starting URL passes isZalrezoHost.
        if (DeepLinkRouter.isZalrezoHost(url)) {
            webView.addJavascriptInterface(
                appInterface,
                "Android",
            )
        }

        webView.webChromeClient =
            object : WebChromeClient() {
                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message,
                ): Boolean {
                    // With multiple-window support, a popup replaces the main WebView inside root
                    // instead of opening a new screen. Back navigation targets the newest popup.
                    if (supportsMultipleWindows) {
                        // After detach context is null, and the elvis returns false to refuse the
                        // window.
                        return context?.let {
                            // Captured so each popup shares this chrome client and can itself open
                            // further popups through the same code.
                            val chromeClient = this
                            val newWebView =
                                WebView(it).apply {
                                    settings.javaScriptEnabled = true
                                    settings.javaScriptCanOpenWindowsAutomatically = true
                                    settings.setSupportMultipleWindows(true)
                                    settings.useWideViewPort = false
                                    webChromeClient = chromeClient
                                    // A plain WebViewClient means links inside popups skip the
                                    // exit, dial and bridge handling of the main client below.
                                    webViewClient = WebViewClient()
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                        )
                                }

                            // The main webView is taken out of root, not destroyed, so
                            // onDestroyView still destroys it separately.
                            webView.visibility = View.GONE
                            root.apply {
                                removeView(webView)
                                addView(newWebView)
                            }
                            popupWebViews.add(newWebView)

                            (resultMsg.obj as? WebView.WebViewTransport)?.webView = newWebView
                            resultMsg.sendToTarget()
                            true
                        } ?: false
                    }
                    return false
                }

                // fileChooserParams is not read; any type with multiple selection is requested.
                // Returning true commits to answering the callback, which the resultLauncher
                // handler does.
                override fun onShowFileChooser(
                    mWebView: WebView?,
                    filePathCallb: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?,
                ): Boolean {
                    setFilePathCallback(filePathCallb)
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "*/*"
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    resultLauncher.launch(intent)
                    return true
                }
            }

        webView.webViewClient =
            object : WebViewClient() {
                // Runs for every history entry, in-page URL changes included, so WebViewActivity
                // sees each URL the main view visits.
                override fun doUpdateVisitedHistory(
                    view: WebView?,
                    url: String?,
                    isReload: Boolean,
                ) {
                    super.doUpdateVisitedHistory(view, url, isReload)
                    if (url != null) {
                        webViewActivity?.handleUrl(url)
                    }
                }

                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                    super.onPageFinished(view, url)
                    // Switches the ViewAnimator to the content child after a finished page; later
                    // loads return early because that child is already shown.
                    with(viewAnimator) {
                        val child =
                            children
                                .indexOfFirst { it.id == R.id.content }
                        if (displayedChild == child) return
                        // A layout with no animator child whose id is content throws here.
                        if (child < 0) throw IllegalArgumentException("View with ID ${R.id.content} not found.")
                        displayedChild = child
                    }
                }

                // Rules run in order: an exit marker closes the screen, docs.google.com links go
                // to a browser app, tel: dials, tg and viber links go to openExternalApp; anything
                // else loads here once the bridge is adjusted.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String,
                ): Boolean {
                    if (url.contains("webview=exit")) {
                        activity?.finish()
                        return true
                    } else if (url.contains("docs.google.com")) {
                        // The selector intent opens a browser app; returning false on
                        // ActivityNotFoundException lets the WebView load the link itself.
                        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                        intent.data = Uri.parse(url)
                        return try {
                            startActivity(intent)
                            true
                        } catch (e: ActivityNotFoundException) {
                            false
                        }
                    } else if (url.startsWith("tel:")) {
                        context?.let { ctx ->
                            val phoneNumber = url.substringAfter("tel:")
                            ContactActions.dialPhone(ctx, phoneNumber)
                            return true
                        } ?: return false
                    } else if (isExternalUrl(url)) {
                        openExternalApp(Uri.parse(url))
                        return true
                    }
                    // Runs before the page loads, so the bridge matches it: taken off for pages
                    // outside allowed hosts, so their scripts cannot call it, and put back for
                    // allowed ones when the starting URL had it.
                    if (!DeepLinkRouter.isZalrezoHost(url)) {
                        view?.removeJavascriptInterface("Android")
                    } else if (DeepLinkRouter.isZalrezoHost(this@WebViewFragment.url)) {
                        view?.addJavascriptInterface(appInterface, "Android")
                    }
                    return false
                }
            }
    }

    // Opens Telegram or Viber links in their app when it is installed, otherwise the store page
    private fun openExternalApp(uri: Uri) {
        // Only these two schemes arrive here from shouldOverrideUrlLoading, through isExternalUrl.
        val packageName =
            when (uri.scheme?.lowercase()) {
                "tg" -> "org.telegram.messenger"
                "viber" -> "com.viber.voip"
                else -> null
            }
        // view?.context is null once the view is gone, and then nothing is opened.
        view?.context?.let { context ->
            if (packageName != null && Android.isPackageInstalled(context, packageName)) {
                Android.openUri(context, uri)
            } else {
                Android.openAppInStore(context, packageName)
            }
        }
    }

    private fun isExternalUrl(url: String): Boolean = url.startsWith("viber://") || url.startsWith("tg:")

    /**
     * Extra headers apply to this first request only; later navigations within the page are loaded
     * without them.
     */
    private fun loadUrlWithHeaders() {
        val headers =
            mutableMapOf(
                "X-Segmentation" to "platform=android",
                "X-App-Name" to "Android Zalrezo",
            )

        // X-App-Mode is sent only for URLs passing isZalrezoHost, holding the value of
        // Android.getThemeMode for the current context.
        if (DeepLinkRouter.isZalrezoHost(url)) {
            context?.let {
                headers += ("X-App-Mode" to Android.getThemeMode(it).value)
            }
        }

        webView.loadUrl(url, headers)
    }

    companion object Factory {
        private const val KEY_URL = "KEY_URL"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val SET_SUPPORT_MULTIPLE_WINDOWS = "SET_SUPPORT_MULTIPLE_WINDOWS"
        private const val SET_BACK_BUTTON_FORCE_CLOSE = "SET_BACK_BUTTON_FORCE_CLOSE"
        private const val KEY_IS_SHOW_TOOLBAR = "KEY_IS_SHOW_TOOLBAR"
        private const val KEY_REFRESH_AFTER_CLOSE = "KEY_REFRESH_AFTER_CLOSE"
        /**
         * Not an argument key; it is the extra name of the result that the back callback returns
         * to the caller.
         */
        private const val KEY_REFRESH_RESULT = "KEY_REFRESH_RESULT"

        /**
         * Fills every argument key that the lazy fields read; a null title is stored and read back
         * as an empty toolbar title.
         */
        fun newInstance(
            url: String,
            title: String?,
            isSupportMultipleWindows: Boolean = false,
            isBackButtonForceCloseScreen: Boolean = false,
            isShowToolbar: Boolean = true,
            refreshData: Boolean = false,
        ): Fragment =
            WebViewFragment().apply {
                arguments =
                    bundleOf(
                        KEY_URL to url,
                        KEY_TITLE to title,
                        SET_SUPPORT_MULTIPLE_WINDOWS to isSupportMultipleWindows,
                        SET_BACK_BUTTON_FORCE_CLOSE to isBackButtonForceCloseScreen,
                        KEY_IS_SHOW_TOOLBAR to isShowToolbar,
                        KEY_REFRESH_AFTER_CLOSE to refreshData,
                    )
            }
    }
}
