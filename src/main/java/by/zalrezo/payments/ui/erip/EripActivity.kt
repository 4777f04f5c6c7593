/*
 * Hosts the ERIP payment screen by showing EripPaymentFragment in its container. createIntent
 * packs the ids, product type and amount into one PaymentInfo extra. onCreate reads that extra
 * back and passes it to the fragment. A missing extra throws IllegalArgumentException when the
 * fragment is first created.
 */
package by.zalrezo.payments.ui.erip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.payments.R
import by.zalrezo.payments.ui.data.PaymentInfo
import views.bindView

internal class EripActivity : BaseActivity() {

	private val toolbar: Toolbar by bindView(R.id.toolbar)

	private val paymentData: PaymentInfo by lazy {
		// Evaluated on first use, inside setUpFragment, so a missing extra fails only when a fresh
		// fragment is built.
		intent.getParcelableExtra<PaymentInfo>(KEY_PAYMENT_INFO)?: throw IllegalArgumentException("Payment data must be set when start card payment activity")
	}

	private fun setUpToolbar() {
		setSupportActionBar(toolbar)
		supportActionBar?.setTitle(R.string.payment_erip_title)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
	}

	private fun setUpFragment() {
		supportFragmentManager.beginTransaction().replace(R.id.container, EripPaymentFragment.newInstance(paymentData))
				.commit()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// The layout must be inflated before setUpToolbar looks up the toolbar view.
		setContentView(R.layout.activity_payments_erip)
		super.onCreate(savedInstanceState)
		setUpToolbar()

		// After recreation the fragment manager restores the previous fragment, so a new one is
		// created only on first launch.
		if (savedInstanceState == null) {
			setUpFragment()
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
		// The up arrow just closes this activity and does not navigate to a parent.
		finish()
		true
	} else {
		super.onOptionsItemSelected(item)
	}

	companion object {

		private const val KEY_PAYMENT_INFO = "KEY_PAYMENT_INFO"

		fun createIntent(
				context: Context, listId: Long?, adId: Long?, category: Long?, productType: String, amount: String?
		): Intent = Intent(context, EripActivity::class.java).apply {
			putExtra(KEY_PAYMENT_INFO, PaymentInfo(listId, adId, category, productType, amount))
		}

	}
}
