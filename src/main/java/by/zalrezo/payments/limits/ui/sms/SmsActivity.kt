/*
 * Hosts a two-step SMS payment flow in one container: a fresh start shows the mobile operator
 * list, and choosing an operator swaps in the SMS payment screen on the back stack. Both fragments
 * get the PaymentInfo read from the launch intent. The toolbar's up button triggers back
 * navigation, returning from the payment screen to the list.
 */
package by.zalrezo.payments.limits.ui.sms

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.payments.limits.R
import by.zalrezo.payments.limits.ui.data.PaymentInfo
import by.zalrezo.resources.R.string
import views.bindView

@StabilityInferred(parameters = 0)
class SmsActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(by.zalrezo.re.ui.R.id.toolbar)

    /**
     * Read on first use, so a missing extra throws when a fragment is first built rather than at
     * launch.
     */
    private val paymentData by lazy {
        intent.getParcelableExtra<PaymentInfo>(KEY_PAYMENT_INFO)
            ?: throw IllegalArgumentException("Payment data must be set when start card payment activity")
    }

    private fun setUpFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, MobileOperatorsFragment.createInstance(paymentData))
            .commit()
    }

    private fun setUpToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(string.payment_sms_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_limits_sms)
        super.onCreate(savedInstanceState)
        setUpToolbar()

        // Only on a fresh start; after recreation the fragment manager restores the current
        // fragment itself.
        if (savedInstanceState == null) {
            setUpFragment()
        }
    }

    /**
     * A null operator or type is ignored, leaving the operator list in place.
     */
    fun onMobileOperatorChoosed(operator: String?, operatorType: String?) {
        if (operator != null && operatorType != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, SmsPaymentFragment.newInstance(paymentData, operator, operatorType))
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
    }
}
