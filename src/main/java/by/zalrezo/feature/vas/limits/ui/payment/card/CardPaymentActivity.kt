/*
 * Shows a card payment page in a WebView and returns the payment outcome to whichever screen
 * started it. The caller builds the launching Intent with openCardPayment, which puts a
 * PaymentData parcel into it. In onCreate the toolbar and WebView clients are set up first, and
 * then the payment URL is built from that parcel and loaded. Every navigation the WebView reports
 * passes through handleUrl, and the first one that starts with the result URL ends the activity
 * with a boolean outcome.
 */
package by.zalrezo.feature.vas.limits.ui.payment.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ViewAnimator

import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

import by.zalrezo.feature.vas.limits.R
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.core.backend.BackendUrls
import views.bindView

import kotlin.TypeCastException

class CardPaymentActivity : BaseActivity() {
    private val viewAnimator by bindView<ViewAnimator>(R.id.animator)
    private val webView by bindView<WebView>(R.id.webView)
    /**
     * The extra is read lazily, on first use in loadPaymentUrl, so a launching Intent without it
     * throws there, during onCreate.
     */
    private val cardPaymentData: PaymentData by lazy {
        intent.getParcelableExtra<PaymentData>(PAYMENT_DATA) ?: throw TypeCastException("null cannot be cast to non-null type by.zalrezo.feature.vas.limits.ui.payment.card.PaymentData")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.limits_activity_card_payment)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // The clients must be attached before the first load, or the navigations of that load
        // would not reach handleUrl.
        setupWebView()
        loadPaymentUrl()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupWebView() {
        webView.settings.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Switch the animator to the child holding the loaded page
                val content = by.zalrezo.re.ui.R.id.content
                val index = viewAnimator.children.indexOfFirst { it.id == content }
                // indexOfFirst gives -1 when no child has the content id, and displayedChild is
                // never -1, so a missing view always reaches require and throws.
                if (viewAnimator.displayedChild != index) {
                    require(index >= 0) { "View with ID $content not found." }
                    viewAnimator.displayedChild = index
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let { this@CardPaymentActivity.handleUrl(it) }
                // Returning false lets the WebView load every URL itself, including the result URL
                // after handleUrl has called finish.
                return false
            }
        }
        webView.webChromeClient = WebChromeClient()
    }

    private fun handleUrl(url: String) {
        if (url.startsWith(BackendUrls.CARD_PAYMENT_RESULT_URL)) {
            val paymentResultIntent = Intent()
            // The flag is true only when the URL contains card_payment_status=ok. RESULT_OK is set
            // for success and failure alike, so callers must read this boolean.
            paymentResultIntent.putExtra(KEY_PAYMENT_RESULT, url.contains(PAYMENT_SUCCESS_RESPONSE))

            setResult(Activity.RESULT_OK, paymentResultIntent)
            finish()
        }
    }

    private fun loadPaymentUrl() {
        val paymentBaseUrl = cardPaymentData.payAssistPayUrl
        // The currency is always BYN, and each PaymentData value is appended through its string
        // form.
        val urlParameters = "?Merchant_ID=${cardPaymentData.payMerchantId}" +
                "&OrderNumber=${cardPaymentData.payOrderId}" +
                "&OrderAmount=${cardPaymentData.payAmount}" +
                "&OrderCurrency=$PAYMENT_AMOUNT_CURRENCY_BYN" +
                "&CardPayment=${cardPaymentData.payAssistCardPayment}" +
                "&URL_RETURN_OK=${cardPaymentData.payAssistReturnUrlOk}" +
                "&URL_RETURN_NO=${cardPaymentData.payAssistReturnUrlNo}"
        webView.loadUrl(paymentBaseUrl + urlParameters)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back steps through the WebView history first, and only when there is none does the
        // default handling run.
        return if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            true
        } else super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Callers read the Boolean outcome from the result Intent under this key.
         */
        const val KEY_PAYMENT_RESULT = "KEY_PAYMENT_RESULT"
        private const val PAYMENT_DATA = "CARD_PAYMENT_DATA"
        private const val PAYMENT_SUCCESS_RESPONSE = "card_payment_status=ok"
        private const val PAYMENT_AMOUNT_CURRENCY_BYN = "BYN"

        /**
         * The Intent is only built here, not started, and the caller gets the outcome only if it
         * starts it for a result.
         */
        fun openCardPayment(context: Context, paymentData: PaymentData): Intent {
            return Intent(context, CardPaymentActivity::class.java).apply {
                putExtra(PAYMENT_DATA, paymentData)
            }
        }
    }
}
