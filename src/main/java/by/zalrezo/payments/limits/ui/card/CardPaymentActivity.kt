/*
 * Hosts the card payment screen: createIntent packs the caller's ids, product type and amount into
 * one PaymentInfo extra, and the activity reads it back lazily. On a fresh start it sets up the
 * toolbar with an up arrow and places a CardPaymentFragment built from that PaymentInfo into the
 * container. Pressing up simply closes the screen.
 */
package by.zalrezo.payments.limits.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.payments.limits.R
import by.zalrezo.payments.limits.ui.data.PaymentInfo
import by.zalrezo.re.ui.R as UiR

import views.bindView

class CardPaymentActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(UiR.id.toolbar)
    /**
     * Read on first use in setUpFragment. A missing extra throws, so the activity must be started
     * through createIntent.
     */
    private val paymentData: PaymentInfo by lazy {
        intent.getParcelableExtra<PaymentInfo>(KEY_PAYMENT_INFO) ?: throw IllegalArgumentException(
            "Payment data must be set when start card payment activity"
        )
    }

    private fun setUpFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, CardPaymentFragment.newInstance(paymentData))
            .commit()
    }

    private fun setUpToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_card_payment)
        super.onCreate(savedInstanceState)

        setUpToolbar()

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and replacing it again would reload the payment page.
        if (savedInstanceState == null) {
            setUpFragment()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This finishes without calling setResult, so the caller gets the default RESULT_CANCELED.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val KEY_PAYMENT_INFO = "KEY_PAYMENT_INFO"

        /**
         * Only productType is required. Every id and the amount may be null and are passed through
         * unchanged inside PaymentInfo.
         */
        fun createIntent(
            context: Context,
            listId: Long?,
            adId: Long?,
            category: Long?,
            productType: String,
            amount: String?
        ) = Intent(context, CardPaymentActivity::class.java).apply {
            putExtra(KEY_PAYMENT_INFO, PaymentInfo(listId, adId, category, productType, amount))
        }
    }
}
