/*
 * Base fragment for paid-service screens that turns payment events into payment activities or
 * wallet dialogs and routes their results. showPaymentEvent either starts an ERIP, card or SMS
 * activity for a result, each with its own request code, or opens the wallet pay or refill dialog.
 * onActivityResult then matches the code and result to call a subclass hook, show the card-success
 * dialog or finish the host VasActivity. The mediator must be assigned before showPaymentEvent
 * starts an activity, because reading an unset lateinit field throws.
 */
package by.zalrezo.vas.ui.vas.base

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.VasActivity
import by.zalrezo.vas.ui.walletrefill.WalletRefillActivity
import mediator.DeliveryMediator
import payments.PaymentEvents
import tracking.VasTracker

abstract class VasFragment : BaseFragment() {

    companion object {

        /**
         * Request codes must stay distinct, since onActivityResult picks its branch by code alone.
         */
        private const val ERIP_REQUEST_CODE = 1001
        private const val CARD_REQUEST_CODE = 1002
        private const val SMS_REQUEST_CODE = 1003
        private const val WALLET_REFILL_REQUEST_CODE = 1000
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var mediator: DeliveryMediator

    lateinit var vasTracker: VasTracker

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful refill only calls the subclass hook and does not finish the activity.
        if (requestCode == WALLET_REFILL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            onWalletRefillSuccess()
        } else if (requestCode == CARD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            onCardPaymentSuccess()
            showPayByCardResultDialog()
        } else if (resultCode == Activity.RESULT_OK) {
            vasActivity()?.finishWithSuccess()
        }
    }

    fun showPayByCardResultDialog() {
        AlertZalrezoDialogFragment.show(
            getString(R.string.vas_card_payment_success_title),
            cardSuccessBody(),
            getString(R.string.vas_dialog_ok)
        )
            .setPositiveClickListener { di, _ ->
                di?.dismiss()
                // The dialog is dismissed first, then the host finishes; if the host is not a
                // VasActivity, nothing finishes.
                vasActivity()?.finishWithSuccess()
            }.show(childFragmentManager, null)
    }

    fun showPaymentEvent(listId: Long?, adId: Long?, event: PaymentEvents.PaymentEvent?) {
        // A null event is ignored, and a detached fragment with no context returns without
        // starting anything.
        if (event == null) return

        val context = context ?: return

        when (event) {
            is PaymentEvents.PaymentEvent.EripSelected -> {
                startActivityForResult(
                    mediator.paymentNavigator().createEripIntent(context, event.payment, listId, adId, null),
                    ERIP_REQUEST_CODE
                )
            }
            is PaymentEvents.PaymentEvent.PayByCardSelected -> {
                startActivityForResult(
                    mediator.paymentNavigator().createCardIntent(context, event.payment, listId, adId, null),
                    CARD_REQUEST_CODE
                )
            }
            is PaymentEvents.PaymentEvent.SmsSelected -> {
                startActivityForResult(
                    mediator.paymentNavigator().createSmsIntent(context, event.payment, listId, adId, null),
                    SMS_REQUEST_CODE
                )
            }
            is PaymentEvents.PaymentEvent.PayByWalletClick -> showWalletPayDialog(event)
            is PaymentEvents.PaymentEvent.RefillClick -> showWalletRefillDialog()
        }
    }

    fun showWalletErrorDialog(error: String?) {
        // With an error text, the generic error title is shown above that text; with null, both
        // title and body fall back to the wallet error strings.
        AlertZalrezoDialogFragment.show(
            getString(if (error != null) R.string.vas_error_title else R.string.vas_wallet_error_title),
            error ?: getString(R.string.vas_wallet_error_message),
            getString(R.string.vas_dialog_ok)
        ).setPositiveClickListener(DismissDialogListener)
            .setNegativeListener(NegativeDismissListener)
            .show(childFragmentManager, null)
    }

    fun showWalletPayDialog(event: PaymentEvents.PaymentEvent.PayByWalletClick) {
        AlertZalrezoDialogFragment.show(
            getString(R.string.vas_wallet_pay_title),
            body = getString(R.string.vas_wallet_pay_message, event.amount),
            positiveText =
            getString(R.string.vas_wallet_pay_confirm),
            negativeText = getString(R.string.vas_dialog_cancel)
        )
            .setPositiveClickListener { di, _ ->
                onPayByWalletClick(event)
                // The subclass hook receives the same event whose amount was formatted into the
                // dialog message, and runs before the dismiss.
                di?.dismiss()
            }.setNegativeListener(PayCancelListener)
            .show(childFragmentManager, null)
    }

    fun showWalletRefillDialog() {
        AlertZalrezoDialogFragment.show(
            getString(R.string.vas_wallet_refill_title),
            getString(R.string.vas_wallet_refill_message),
            getString(R.string.vas_wallet_refill_confirm), getString(R.string.vas_dialog_cancel)
        )
            .setPositiveClickListener { di, _ ->
                di?.dismiss()
                // If the fragment has lost its context by the time of the click, the lambda
                // returns after dismissing and no refill activity starts.
                startActivityForResult(
                    WalletRefillActivity.createIntent(context ?: return@setPositiveClickListener),
                    WALLET_REFILL_REQUEST_CODE
                )
            }.setNegativeListener(RefillCancelListener)
            .show(childFragmentManager, null)
    }

    /**
     * Returns null when the host activity is not a VasActivity, which turns the finish calls into
     * no-ops.
     */
    fun vasActivity(): VasActivity? = activity as? VasActivity

    /**
     * Supplies the body text of the card-success dialog shown after a successful card payment.
     */
    abstract fun cardSuccessBody(): String

    abstract fun onCardPaymentSuccess()

    abstract fun onWalletRefillSuccess()

    abstract fun onPayByWalletClick(event: PaymentEvents.PaymentEvent.PayByWalletClick)
}
