/*
 * Declares member injection into the card and web view activities; the nested Factory builds the
 * component from ZalrezoCardFeatureDependencies.
 */
package app.card.di

import by.zalrezo.card.ui.ZalrezoCardActivity
import by.zalrezo.card.webview.MsiWebViewActivity

internal abstract class ZalrezoCardComponent {
    abstract fun injectActivity(activity: ZalrezoCardActivity)

    abstract fun injectWebView(webView: MsiWebViewActivity)

    interface Factory {
        fun create(zalrezoCardFeatureDependencies: ZalrezoCardFeatureDependencies): ZalrezoCardComponent
    }
}
