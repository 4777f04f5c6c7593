/*
 * Shows the promotion packages for one ad and lets the user pay for one by card or wallet. Ad id,
 * category and product type come from the fragment arguments and are passed to PackagesVM.init
 * once the observers are attached. PackagesVM's state LiveData switches a ViewAnimator between the
 * error, loading and list children, and its event LiveData open payment screens and wallet result
 * dialogs. Clicks in the list reach PackagesController, which calls this fragment as its listener,
 * and the fragment hands each one to the view model. Pull-to-refresh, the error view's retry
 * button and a finished wallet refill all call retry.
 */
package by.zalrezo.vas.ui.vas.packages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.params.AnalyticsEvent
import by.zalrezo.mediator.widget.PromotePackagesWidget
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.VasActivity
import by.zalrezo.vas.ui.vas.VasComponentInjector
import by.zalrezo.vas.ui.vas.base.VasFragment
import by.zalrezo.vas.ui.vas.packages.adapter.PackagesController
import kp.PaymentContent
import kp.PaymentEvents

class PackagesFragment : VasFragment(), PackagesController.PackagesListener {

    private val swipeRefresh: SwipeRefreshLayout by bindView(R.id.swipeRefresh)
    private val animator: ViewAnimator by bindView(R.id.animator)
    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val error: ErrorView by bindView(R.id.error)

    private lateinit var packagesVM: PackagesVM
    private lateinit var controller: PackagesController

    /**
     * Throws only when the fragment has no arguments Bundle at all; a Bundle without the key gives
     * getLong's default of 0.
     */
    private val adId: Long
        get() = arguments?.getLong(KEY_AD_ID) ?: throw IllegalArgumentException("Ad id must be set when start packages fragment")

    private val category: Long
        get() = arguments?.getLong(KEY_CATEGORY) ?: 0L

    private val productType: PromotePackagesWidget.PromotePackage.ProductType?
        get() = try {
            arguments?.getString(KEY_PRODUCT_TYPE)?.let { PromotePackagesWidget.PromotePackage.ProductType.valueOf(it) }
        } catch (ex: Exception) {
            null
        }

    //region Lifecycle

    override fun onInject() {
        super.onInject()

        VasComponentInjector.component(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vas_packages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpRecycler()
        setUpViewModel()
        setUpActions()
    }

    override fun onResume() {
        super.onResume()

        vasTracker.trackScreen(adId)
    }

    //endregion

    //region PackagesController.PackagesListener

    override fun onSelectPackage(promotePackage: PromotePackagesWidget.PromotePackage) {
        packagesVM.onSelectPackage(promotePackage)
    }

    override fun onPaymentItemClick(item: PaymentContent.PaymentMethodGroup.PaymentItem) {
        packagesVM.onPaymentItemClick(item)
    }

    override fun onPayByWalletClick(event: PaymentEvents.PaymentEvent.PayByWalletClick) {
        packagesVM.onPayByWalletClick(event)
    }

    /**
     * After a wallet refill, reloading refreshes the data the screen shows.
     */
    override fun onWalletRefillSuccess() {
        packagesVM.retry()
    }

    //endregion

    private fun setUpActions() {
        swipeRefresh.setOnRefreshListener { packagesVM.retry() }
        error.setOnRetryListener { packagesVM.retry() }
    }

    private fun setUpRecycler() {
        val context = context ?: return
        controller = PackagesController(this)
        recycler.adapter = controller.adapter
        recycler.layoutManager = LinearLayoutManager(context)
    }

    /**
     * The view model is scoped to this fragment, and the observers use viewLifecycleOwner so they
     * are dropped when the view is destroyed.
     */
    private fun setUpViewModel() {
        packagesVM = ViewModelProvider(this, viewModelFactory).get(PackagesVM::class.java)
        packagesVM.state.observe(viewLifecycleOwner) { state -> showState(state) }
        // The first argument to showPaymentEvent is passed as null; only the ad id and the event
        // content are given.
        packagesVM.paymentEvent.observe(viewLifecycleOwner) { event -> showPaymentEvent(null, adId, event.content) }
        packagesVM.showPayByWalletErrorDialog.observe(viewLifecycleOwner) { showWalletErrorDialog(it.content) }
        packagesVM.showPayByWalletSuccessDialog.observe(viewLifecycleOwner) { event ->
            event.content?.let {
                vasTracker.sendEvent(AnalyticsEvent.VAS_PACKAGES_NEW)
                showWalletSuccessDialog()
            }
        }
        packagesVM.init(category.toInt(), adId, productType)
    }

    private fun showState(state: PackagesVM.PackagesState) {
        when (state) {
            is PackagesVM.PackagesState.ErrorState -> {
                animator.setDisplayedChildId(R.id.error)
                error.setupError(state.error)
            }
            PackagesVM.PackagesState.LoadingState -> {
                animator.setDisplayedChildId(R.id.loading)
                // Ends any pull-to-refresh spinner, since the animator's loading child takes its
                // place.
                swipeRefresh.isRefreshing = false
            }
            is PackagesVM.PackagesState.FormItemsState -> {
                animator.setDisplayedChildId(R.id.swipeRefresh)
                controller.setItems(state.formItems)
            }
        }
    }

    /**
     * Shows the child of the animator whose view id is [id].
     */
    private fun ViewAnimator.setDisplayedChildId(id: Int) {
        // indexOfFirst gives -1 when no child has the id. With children error(0), loading(1) and
        // swipeRefresh(2), asking for swipeRefresh gives 2, and nothing changes if 2 is already
        // shown. An unknown id gives -1, which never equals displayedChild, so require throws.
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

    private fun showWalletSuccessDialog() {
        // OK finishes the hosting VasActivity with success; if vasActivity() returns null, the tap
        // does nothing.
        AlertZalrezoDialogFragment.create(
            getString(R.string.packages_success_title),
            getString(R.string.packages_success_body),
            getString(R.string.ok)
        ).setPositiveClickListener { _, _ -> vasActivity()?.finishWithSuccess() }.show(childFragmentManager, null)
    }

    /**
     * Card payment success uses the same body text as the wallet success dialog.
     */
    override fun cardSuccessBody() = getString(R.string.packages_success_body)

    override fun onCardPaymentSuccess() {
        // Sends the same analytics event as a wallet purchase, so both payment paths report alike.
        vasTracker.sendEvent(AnalyticsEvent.VAS_PACKAGES_NEW)
    }

    /**
     * Argument keys that the adId, category and productType getters read.
     */
    companion object {
        private const val KEY_CATEGORY = "KEY_CATEGORY"
        private const val KEY_AD_ID = "KEY_AD_ID"
        private const val KEY_PRODUCT_TYPE = "KEY_PRODUCT_TYPE"
    }


}
