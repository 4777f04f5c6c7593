/*
 * Hosts a payment web page and hands the result back to the caller when the page reaches a success
 * URL. The caller launches it with the intent from createIntent. On a success redirect it returns
 * RESULT_OK with the URL and the product ID, then finishes.
 */
package by.zalrezo.vas.ui.vas.bump.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import by.zalrezo.re.ui.widget.webview.WebViewActivity

class BepaidWebViewActivity : WebViewActivity() {

    companion object {
        const val PRODUCT_ID = "PRODUCT_ID"
        const val CARD_PAYMENT_DATA = "CARD_PAYMENT_DATA"

        /**
         * The product ID put in here is what handleUrl later returns in the result intent.
         */
        fun createIntent(context: Context, url: String, title: String, productID: String) =
            Intent(context, BepaidWebViewActivity::class.java).apply {
                putExtra("URL", url)
                putExtra("TITLE", title)
                putExtra(PRODUCT_ID, productID)
                putExtra("KEY_IS_OPEN_IN_CUSTOM_TABS", false)
                putExtra("SET_SUPPORT_MULTIPLE_WINDOWS", true)
            }
    }

    /**
     * Read lazily with no synchronization, so the first read happens only on a success redirect; a
     * missing extra throws IllegalStateException at that moment.
     */
    private val productID: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(PRODUCT_ID) ?: error("productID == null")
    }

    /**
     * This override does nothing for URLs without the success marker, so those produce no result.
     */
    override fun handleUrl(url: String) {
        // The payment page redirects to a success URL; hand it back to the caller
        if (url.contains("card_success_payment")) {
            val data = Intent().apply {
                putExtra(CARD_PAYMENT_DATA, url)
                putExtra(PRODUCT_ID, productID)
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
