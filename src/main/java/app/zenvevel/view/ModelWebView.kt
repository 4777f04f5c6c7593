package app.zenvevel.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView

/**
 * WebView with JavaScript enabled and the service's user agent.
 */
open class ModelWebView(context: Context) : WebView(context) {
    var onModelLoad: (() -> Unit)? = null

    init {
        // -1 is MATCH_PARENT for both width and height.
        layoutParams = ViewGroup.LayoutParams(-1, -1)
        settings.javaScriptEnabled = true
        settings.userAgentString = USER_AGENT
        webViewClient = ModelWebViewClient(this)
    }

    /**
     * Opens service's site in browser
     */
    fun openWebsite() {
        // tells the page that the website is being opened
        post { loadUrl("javascript:Frame.sendObject({'event':'Message','name':'webOpen'})") }
        val webIntent = Intent("android.intent.action.VIEW").apply {
            data = Uri.parse("https://www.zenvevel.com")
        }
        // Needs an activity context, otherwise starting the activity throws without a new-task
        // flag.
        context.startActivity(webIntent)
    }

    companion object {
        private const val USER_AGENT = "CPST_MOBILE_ANDROID/2.0"
    }
}
