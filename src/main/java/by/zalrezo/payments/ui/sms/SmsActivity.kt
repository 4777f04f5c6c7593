/*
 * Hosts the SMS payment flow in one container. On first creation it shows MobileOperatorsFragment
 * with the PaymentInfo taken from the launching intent. When a fragment reports the chosen
 * operator, SmsPaymentFragment replaces it on the back stack, so Back or the toolbar's up button
 * returns to the operator list. The intent must come from createIntent, or reading the payment
 * data throws.
 */
package by.zalrezo.payments.ui.sms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.payments.R
import by.zalrezo.payments.ui.data.PaymentInfo
import views.bindView

class SmsActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val paymentData: PaymentInfo by lazy {
        // This is read lazily on first use, so an intent without the extra fails with
        // IllegalArgumentException only at that point.
        intent.getParcelableExtra<PaymentInfo>(KEY_PAYMENT_INFO) ?: throw IllegalArgumentException("Payment data must be set when start card payment activity")
    }

    private fun setUpFragment() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container,
                        MobileOperatorsFragment.newInstance(paymentData))
                .commit()
    }

    private fun setUpToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.payment_sms_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_payments_sms)
        super.onCreate(savedInstanceState)

        setUpToolbar()

        // After recreation the fragment manager restores the current fragment itself, so adding
        // one here again would put a duplicate in the container.
        if (savedInstanceState == null) {
            setUpFragment()
        }
    }

    fun onMobileOperatorChoosed(operator: String?, operatorType: String?) {
        // If either value is null, the choice is ignored and the operator list stays shown.
        if (operator != null && operatorType != null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container,
                            SmsPaymentFragment.newInstance(paymentData, operator, operatorType))
                    .addToBackStack(null)
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val KEY_PAYMENT_INFO = "KEY_PAYMENT_INFO"

        fun createIntent(context: Context, listId: Long?, adId: Long?, category: Long?, productType: String, amount: String?): Intent {
            val intent = Intent(context, SmsActivity::class.java)
            intent.putExtra(KEY_PAYMENT_INFO, PaymentInfo(listId, adId, category, productType, amount))
            return intent
        }
    }
}
