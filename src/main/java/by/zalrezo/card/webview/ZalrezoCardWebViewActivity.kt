/*
 * Opens the card issuing page in the shared web view screen. It closes with RESULT_OK when the
 * page reports that a card was issued.
 */
package by.zalrezo.card.webview

import android.content.Context
import android.content.Intent

import app.network2.UrlConfig

import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.re.ui.widget.webview.WebViewAppInterface

class ZalrezoCardWebViewActivity : WebViewActivity() {
    override fun onWebViewEvent(event: WebViewAppInterface.Event) {
        // Only this event name is handled; any other event is ignored and the screen stays open.
        when (event.name) {
            "zalrezo-card-issued" -> {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            val webViewIntent = WebViewActivity.createIntent(
                context = context,
                url = UrlConfig.cardStepOneUrl,
                openInChrome = false
            )
            // The base factory targets WebViewActivity, so the class is switched to make page
            // events reach the override above.
            webViewIntent.setClass(context, ZalrezoCardWebViewActivity::class.java)
            return webViewIntent
        }
    }
}
