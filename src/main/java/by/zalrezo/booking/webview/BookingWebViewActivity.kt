/*
 * Opens the tariff-creation page in a web view and returns the new tariff's id to the caller.
 * createIntent builds the launch intent. onWebViewEvent finishes with RESULT_OK once the page
 * sends booking_tariff_created.
 */
package by.zalrezo.booking.webview

import android.app.Activity
import android.content.Context
import android.content.Intent

import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.re.ui.widget.webview.WebViewAppInterface
import app.network2.UrlConfig

class BookingWebViewActivity : WebViewActivity() {

    override fun onWebViewEvent(event: WebViewAppInterface.Event) {
        // Any other event is ignored, and the activity stays open.
        if(event.name == "booking_tariff_created") {
            val intent = Intent()
            // A missing id gives an empty string, so the result always carries this extra.
            intent.putExtra("booking_tariff_id", event.data?.get("id")?.toString() ?: "")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        @JvmField
        val requestCode = WebViewActivity.REQUEST_CODE

        fun createIntent(context: Context): Intent {
            val intent = Intent(context, BookingWebViewActivity::class.java)
            intent.putExtra("URL", UrlConfig.createTariffUrl)
            intent.putExtra("KEY_IS_OPEN_IN_CUSTOM_TABS", false)
            intent.putExtra("SET_SUPPORT_MULTIPLE_WINDOWS", false)
            intent.putExtra("SET_BACK_BUTTON_FORCE_CLOSE", true)
            return intent
        }
    }

}
