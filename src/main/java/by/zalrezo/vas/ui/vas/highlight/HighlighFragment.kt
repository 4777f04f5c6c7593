/*
 * Shows payment items in a pull-to-refresh list and passes user actions to a view model. On view
 * creation it builds the Epoxy controller, then gets the view model, starts a load for the list id
 * from the arguments, and observes state, payment events and wallet dialog events. The view
 * model's loading, loaded and failed states drive the refresh spinner, the list items and an error
 * snackbar. The controller calls back into this fragment, which forwards clicks to the view model.
 * After a wallet payment succeeds, a dialog appears whose button finishes the host activity with
 * success.
 */
package by.zalrezo.vas.ui.vas.highlight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.zalrezo.re.core.kotlin.extensions.getLongOrNull
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.VasComponentInjector
import by.zalrezo.vas.ui.vas.base.VasFragment
import by.zalrezo.vas.ui.vas.highlight.adapter.HighlightController
import com.airbnb.epoxy.EpoxyVisibilityTracker
import payment.PaymentContent
import payment.PaymentEvents
import snackbar.SnackbarUtils
import by.zalrezo.sharedmodels.entity.vas.VasType

@StabilityInferred(parameters = 0)
class HighlighFragment : VasFragment(), HighlightController.Callbacks {
    private val swipeRefresh: SwipeRefreshLayout by bindView(R.id.swipeRefresh)
    private val recycler: RecyclerView by bindView(R.id.recycler)

    private lateinit var controller: HighlightController

    private lateinit var highlightVM: HighlighVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_highlight, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler is set up before the view model because the state observer calls
        // controller.setItems, and controller is lateinit.
        setUpRecycler()
        setUpViewModel()
        setUpActions()
    }

    override fun onInject() {
        super.onInject()
        VasComponentInjector[this].inject(this)
    }

    private fun setUpActions() {
        swipeRefresh.setOnRefreshListener {
            // Pull-to-refresh reloads the same list id. Reading listId throws if the argument is
            // missing.
            highlightVM.refresh(listId)
        }
    }

    private fun setUpRecycler() {
        val context = context ?: return
        controller = HighlightController(this)

        recycler.adapter = controller.adapter
        recycler.layoutManager = LinearLayoutManager(context)

        EpoxyVisibilityTracker().attach(recycler)
    }

    private fun setUpViewModel() {
        highlightVM = ViewModelProvider(this, viewModelFactory).get(HighlighVM::class.java)
        highlightVM.refresh(listId)

        // Observing with viewLifecycleOwner ties these observers to the view, so they stop when
        // the view is destroyed, not when the fragment is.
        highlightVM.state.observe(viewLifecycleOwner) { showState(it) }
        highlightVM.paymentEvent.observe(viewLifecycleOwner) {
            showPaymentEvent(listId, adId, it.content)
        }

        // The success dialog opens only when the event has non-null content.
        highlightVM.showPayByWalletSuccessDialog.observe(viewLifecycleOwner,
            { event -> event.content?.let { showWalletSuccessDialog() } }
        )
        // The error dialog opens only for an event that is not yet marked handled.
        highlightVM.showPayByWalletErrorDialog.observe(viewLifecycleOwner,
            { event -> if (!event.handled) showWalletErrorDialog(event.content) }
        )
    }

    private fun showState(state: HighlighVM.State) {
        // Loaded and Failed are matched by type, while Loading is matched by equality. Every
        // branch sets the spinner, so it ends in step with the state.
        if (state is HighlighVM.State.Loaded) {
            swipeRefresh.isRefreshing = false
            controller.setItems(state.items)
        } else if (state == HighlighVM.State.Loading) {
            swipeRefresh.isRefreshing = true
        } else if (state is HighlighVM.State.Failed) {
            swipeRefresh.isRefreshing = false
            // The snackbar is built from the failure's exception. The safe call skips show when
            // createSnackbar returns null.
            SnackbarUtils.createSnackbar(view, state.exception, 0)?.show()
        }
    }

    override fun onPaymentItemClick(item: PaymentContent.Item.PaymentItem) {
        highlightVM.onPaymentItemClick(item)
    }

    override fun onPayByWalletClick(event: PaymentEvents.Event.PayByWalletClick) {
        highlightVM.onPayByWalletClick(event)
    }

    override fun onWalletRefillSuccess() {
        // After a wallet refill, the items are loaded again for the current list id.
        highlightVM.refresh(listId)
    }

    override fun onCardPaymentSuccess() {
        // A card payment success is only tracked here, while a wallet success is tracked in
        // showWalletSuccessDialog. Both report VasType.HIGHLIGHT.
        vasTracker.trackSuccess(VasType.HIGHLIGHT)
    }

    override fun cardSuccessBody(): String = getString(R.string.highlight_success_body)

    private fun showWalletSuccessDialog() {
        vasTracker.trackSuccess(VasType.HIGHLIGHT)
        AlertZalrezoDialogFragment.newInstance(
            title = getString(R.string.wallet_payment_success_title),
            body = getString(R.string.highlight_success_body),
            positiveText = getString(R.string.wallet_payment_success_ok)
        )
            .setPositiveClickListener { _, _ -> vasActivity()?.finishWithSuccess() }
            .show(childFragmentManager, null)
    }

    /**
     * Optional: this is null when there are no arguments or no ad id, and it is passed as is to
     * tracking and payment events.
     */
    private val adId: Long?
        get() = arguments?.getLongOrNull(KEY_AD_ID)

    /**
     * Required: this is read again from the arguments on each access and throws
     * IllegalArgumentException when absent.
     */
    private val listId: Long
        get() = arguments?.getLongOrNull(KEY_LIST_ID) ?: throw IllegalArgumentException("List id should be set when start highlight fragment")

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to this screen counts as another open.
        vasTracker.trackOpen(adId)
    }

    companion object {
        /**
         * Argument keys that the adId and listId getters read.
         */
        private const val KEY_LIST_ID = "KEY_LIST_ID"
        private const val KEY_AD_ID = "KEY_AD_ID"
    }
}
