// Stand-in for the Sofit onlinechatsdk ChatView (not served by any registry): only the members this project calls, done for real but minimally.
package com.sofit.onlinechatsdk

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import org.json.JSONObject

/**
 * The online chat widget: a web view showing the chat page for a widget. The page address is
 * made from [domain] and [widgetId]; while either is unset, nothing is loaded and the view says that it is this
 * stand-in, with no chat service behind it. Obfuscated names
 * (y, g, s) are the ones the project's copied callers use.
 */
class ChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface Listener {
        fun onEvent(name: String, data: String?)
    }

    val webView: WebView = WebView(context)
    var domain: String? = null
    var widgetId: String? = null
    var listener: Listener? = null
    private var clientId: String? = null
    private var clientInfo: String? = null
    private var errorHandled = false
    var isLoading: Boolean = false
        private set

    private val standInNote = TextView(context).apply {
        text = "Online chat: a stand-in of the chat SDK, with no chat service behind it"
        gravity = Gravity.CENTER
        setPadding(48, 48, 48, 48)
    }

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(standInNote, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** setClientId */
    fun y(clientId: String?) { this.clientId = clientId }

    /** setClientInfo (a JSON object as text) */
    fun g(clientInfoJson: String?) { this.clientInfo = clientInfoJson }

    /** Loads the chat page. */
    @SuppressLint("SetJavaScriptEnabled")
    fun s() {
        val d = domain ?: return
        val id = widgetId ?: return
        standInNote.visibility = GONE
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(Bridge(), "ChatBridge")
        val query = buildString {
            clientId?.let { append("clientId=").append(android.net.Uri.encode(it)) }
        }
        isLoading = true
        webView.loadUrl("https://$d/support/chats/$id" + if (query.isEmpty()) "" else "?$query")
    }

    fun setErrorHandled(value: Boolean) { errorHandled = value }

    fun isErrorHandled(): Boolean = errorHandled

    fun onPageLoaded() {
        clientInfo?.let { info -> webView.evaluateJavascript("window.setClientInfo && window.setClientInfo(${JSONObject.quote(info)})", null) }
        listener?.onEvent("pageLoaded", null)
    }

    fun onLoadingFinished() {
        isLoading = false
        listener?.onEvent("loadingFinished", null)
    }

    fun onAction(name: String, data: String?) {
        listener?.onEvent(name, data)
    }

    fun onErrorDialogConfirmed() {
        listener?.onEvent("errorDialogConfirmed", null)
    }

    private inner class Bridge {
        @JavascriptInterface
        fun onEvent(name: String, data: String?) = post { listener?.onEvent(name, data) }
    }
}
