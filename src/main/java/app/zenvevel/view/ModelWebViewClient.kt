package app.zenvevel.view

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Client of the model web view: once the viewer page has finished loading it calls the view's
 * onModelLoad callback, if one is set.
 */
internal class ModelWebViewClient(private val modelWebView: ModelWebView) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        modelWebView.onModelLoad?.invoke()
    }
}
