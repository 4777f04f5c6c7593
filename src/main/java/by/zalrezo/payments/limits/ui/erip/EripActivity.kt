/*
 * Hosts the ERIP payment screen. newIntent packs the payment parameters into a single PaymentInfo
 * extra. onCreate inflates the layout and sets a toolbar with an up arrow, and only on first
 * creation places an EripPaymentFragment built from that extra into the container. The extra is
 * read lazily, so a missing one throws IllegalArgumentException when the fragment is first set up.
 */
package by.zalrezo.payments.limits.ui.erip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.payments.limits.R
import by.zalrezo.payments.limits.ui.data.PaymentInfo
import views.bindView
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.resources.R as ZalrezoResources

class EripActivity : BaseActivity() {

    companion object {
        private const val KEY_PAYMENT_INFO = "KEY_PAYMENT_INFO"

        fun newIntent(
            context: Context,
            listId: Long?,
            adId: Long?,
            category: Long?,
            productType: String,
            amount: String?
        ): Intent =
            Intent(context, EripActivity::class.java).apply {
                putExtra(KEY_PAYMENT_INFO, PaymentInfo(listId, adId, category, productType, amount))
            }
    }

    private fun setUpFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, EripPaymentFragment.newInstance(paymentData)).commit()
    }

    private fun setUpToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(ZalrezoResources.string.payment_erip_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_limits_erip)
        super.onCreate(savedInstanceState)
        setUpToolbar()
        // Skipped on recreation because the fragment manager restores the existing fragment, and
        // replacing it again would discard that fragment's state.
        if (savedInstanceState == null) setUpFragment()
    }

    /**
     * The toolbar's up arrow simply finishes the activity, returning to whatever screen started
     * it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        finish()
        true
    } else super.onOptionsItemSelected(item)

    private val toolbar: Toolbar by bindView(UiR.id.toolbar)

    private val paymentData: PaymentInfo by lazy {
        intent.getParcelableExtra<PaymentInfo>(KEY_PAYMENT_INFO)
            ?: throw IllegalArgumentException("Payment data must be set when start card payment activity")
    }
}
