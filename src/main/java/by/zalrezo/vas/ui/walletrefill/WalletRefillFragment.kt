/*
 * Shows wallet refill options in an Epoxy list backed by WalletRefillVM and starts the chosen
 * payment flow. The injected fields are set in onInject, and the list and controller are built
 * before the view model is observed. The view model's state drives the refresh spinner, the list
 * contents and the error snackbars. Pay-by-card and ERIP requests arrive as events that launch
 * payment activities for a result. A successful card payment shows a confirmation dialog, while
 * any other successful result finishes the host activity with success.
 */
package by.zalrezo.vas.ui.walletrefill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import by.zalrezo.core.android.arch.Resource as CancellationConfirm
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.VasComponentInjector
import by.zalrezo.vas.ui.walletrefill.adapter.WalletRefillController

import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.snackbar.Snackbar

import mediator.DeliveryMediator
import payment.PaymentContent
import paymentform.PaymentFormData
import by.zalrezo.ribbons.ui.RibbonDecorator
import snackbar.SnackbarUtils
import tracking.VasTracker

@StabilityInferred(parameters = 0)
class WalletRefillFragment : BaseFragment(), WalletRefillController.Listener {

    private val swipeRefresh by bindView<SwipeRefreshLayout>(R.id.swipeRefresh)
    private val recycler by bindView<RecyclerView>(R.id.recycler)

    /**
     * These lateinit fields are read from onViewCreated and onResume, so reading one before
     * onInject has filled it throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var vasTracker: VasTracker
    lateinit var mediator: DeliveryMediator
    lateinit var ribbonDecorator: RibbonDecorator

    private lateinit var controller: WalletRefillController
    private lateinit var walletRefillVM: WalletRefillVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wallet_refill, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller must exist before setUpViewModel runs, because showState writes
        // controller.items.
        setUpRecyclerView()
        setUpViewModel()
        setUpActions()
    }

    override fun onInject() {
        super.onInject()
        VasComponentInjector.getComponent(this).inject(this)
    }

    override fun onResume() {
        super.onResume()
        // This is tracked on every resume, including the return from a payment activity.
        vasTracker.trackWalletRefillScreen()
    }

    private fun setUpActions() {
        swipeRefresh.setOnRefreshListener { walletRefillVM.refresh() }
    }

    private fun setUpRecyclerView() {
        val context = context ?: return
        controller = WalletRefillController(this)
        recycler.adapter = controller.adapter
        recycler.layoutManager = LinearLayoutManager(context)

        // The visibility tracker reports visibility changes of items in this recycler to their
        // Epoxy models.
        EpoxyVisibilityTracker().attach(recycler)
    }

    private fun setUpViewModel() {
        // The view model is scoped to this fragment, so it outlives configuration changes.
        // Observers use viewLifecycleOwner, so they are removed together with the view.
        walletRefillVM = ViewModelProvider(this, viewModelFactory)[WalletRefillVM::class.java]

        walletRefillVM.state.observe(viewLifecycleOwner) { state -> showState(state) }
        walletRefillVM.openPayByCard.observe(viewLifecycleOwner, object : Observer<CancellationConfirm<Pair<String, String>>> {
            override fun onChanged(event: CancellationConfirm<Pair<String, String>>) {
                val ctx = context ?: return
                // The observer returns early when getContentIfNotHandled gives null. Otherwise the
                // pair supplies the external id and the invoice id for the payment intent.
                val (externalId, invoiceId) = event.getContentIfNotHandled() ?: return

                val intent = mediator.payment().payByCardIntent(ctx, externalId, invoiceId)
                startActivityForResult(intent, CARD_REQUEST_CODE)
            }
        })
        walletRefillVM.openErip.observe(viewLifecycleOwner, object : Observer<CancellationConfirm<Pair<String, String>>> {
            override fun onChanged(event: CancellationConfirm<Pair<String, String>>) {
                val ctx = context ?: return
                val (externalId, invoiceId) = event.getContentIfNotHandled() ?: return

                val intent = mediator.payment().eripIntent(ctx, externalId, invoiceId)
                startActivityForResult(intent, ERIP_REQUEST_CODE)
            }
        })

        // A load starts every time the view is created, in addition to the refreshes started by
        // the swipe gesture.
        walletRefillVM.refresh()
    }

    private fun showPayByCardResultDialog(isOk: Boolean) {
        // Only a successful result is tracked. The dialog's positive button is handled by
        // PositiveClickListener with the same flag.
        if (isOk) vasTracker.trackCardRefillSuccess()

        val title = getString(if (isOk) R.string.wallet_refill_success_title else R.string.wallet_refill_error_title)
        val message = getString(if (isOk) R.string.wallet_refill_success_message else R.string.wallet_refill_error_message)
        val buttonText = getString(R.string.ok)

        AlertZalrezoDialogFragment.newInstance(
            title,
            message,
            buttonText
        ).setPositiveClickListener(PositiveClickListener(isOk, this))
            .show(childFragmentManager, null)
    }

    private fun showState(state: WalletRefillVM.UiState) {
        when (state) {
            is WalletRefillVM.UiState.Loaded -> {
                swipeRefresh.isRefreshing = false
                controller.items = state.items
            }
            is WalletRefillVM.UiState.Failed -> {
                swipeRefresh.isRefreshing = false
                SnackbarUtils.make(view, state.error, Snackbar.LENGTH_LONG)?.show()
            }
            // This branch matches by equality with the LOADING constant, not by type.
            WalletRefillVM.UiState.Loading.LOADING -> {
                swipeRefresh.isRefreshing = true
            }
        }
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity, and callers then
     * do nothing.
     */
    internal fun walletRefillActivity() = activity as? WalletRefillActivity


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A card payment is confirmed through a dialog first, while any other request that returns
        // RESULT_OK, such as ERIP, finishes at once. For example, 1001 with RESULT_OK finishes the
        // activity, and 1002 with RESULT_CANCELED does nothing.
        if (requestCode == CARD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            showPayByCardResultDialog(true)
        } else if (resultCode == Activity.RESULT_OK) {
            walletRefillActivity()?.finishWithSuccess()
        }
    }

    override fun onPaymentItemClick(item: PaymentContent.Element.PaymentItem) {
        // Controller callbacks go straight to the view model, and the fragment keeps no selection
        // state of its own.
        walletRefillVM.onPaymentItemClick(item)
    }

    override fun onSpinnerPositionChoosed(item: PaymentFormData.SpinnerItem, position: Int) {
        walletRefillVM.onSpinnerPositionChoosed(item, position)
    }

    companion object {
        /**
         * Distinct request codes let onActivityResult tell ERIP results apart from card payment
         * results.
         */
        private const val ERIP_REQUEST_CODE = 1001
        private const val CARD_REQUEST_CODE = 1002
    }
}
