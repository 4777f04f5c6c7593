/*
 * Shows a payment screen whose content is driven by a view model that loads data for the
 * PaymentInfo passed in the fragment's arguments. Each state the view model publishes switches a
 * ViewAnimator between a progress child, an error view and a list. The list's adapter comes from
 * EripController, which reports clicks back through the listener methods. Those methods open pages
 * in a web view activity, record tracking events, or close the host activity with an OK result.
 * The injected view model factory and tracker are used by setUpViewModel and by the click and
 * resume handlers.
 */
package by.zalrezo.payments.limits.ui.erip

import analytics.EripPaymentTracker
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.payments.limits.R
import by.zalrezo.payments.limits.ui.data.PaymentInfo
import by.zalrezo.payments.limits.ui.erip.adapter.EripController
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import di.DaggerPaymentsComponent
import di.PaymentsFeatureDependencies
import javax.inject.Inject
import dependencies.DependencyLocator

class EripPaymentFragment : BaseFragment(), EripController.EripListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var tracker: EripPaymentTracker

    /**
     * Read lazily from the arguments that newInstance sets; if the key is missing, the first
     * access (in setUpViewModel or on retry) throws.
     */
    private val paymentInfo: PaymentInfo by lazy {
        arguments?.getParcelable(KEY_CARD_PAYMENT)
            ?: throw IllegalArgumentException("Payment data must be set when start card payment fragment")
    }

    private lateinit var viewModel: EripPaymentVM
    private lateinit var controller: EripController
    private val error: ErrorView by bindView(UiR.id.error)
    private val viewAnimator: ViewAnimator by bindView(R.id.animator)
    private val recycler: RecyclerView by bindView(R.id.content)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_limits_erip_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData only delivers to the observer once the view lifecycle is started, which comes
        // after this method returns, so setUpRecycler has already run before the first showState
        // call.
        setUpViewModel()
        setUpActions()
        setUpRecycler()
    }

    override fun onInject() {
        super.onInject()
        DaggerPaymentsComponent.factory()
            .create(DependencyLocator.dependenciesOf(this).get(PaymentsFeatureDependencies::class.java) as PaymentsFeatureDependencies)
            .inject(this)
    }

    private fun finish() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun openLink(link: String) {
        context?.let {
            startActivity(WebViewActivity.createIntent(it, link))
        }
    }

    private fun setUpActions() {
        // A retry re-runs the whole load, so the screen goes back to the progress child before
        // showing the new result.
        error.setOnRetryListener { viewModel.init(paymentInfo) }
    }

    private fun setUpRecycler() {
        val context = context ?: return
        recycler.layoutManager = LinearLayoutManager(context)
        controller = EripController(this, context)
        recycler.adapter = controller.adapter
    }

    private fun setUpViewModel() {
        // The view model is scoped to the fragment and outlives view recreation, but init is
        // called on every onViewCreated, so each new view starts a fresh load.
        viewModel = ViewModelProvider(this, viewModelFactory).get(EripPaymentVM::class.java)
        viewModel.init(paymentInfo)
        viewModel.state.observe(viewLifecycleOwner) {
            showState(it)
        }
    }

    private fun showState(state: EripPaymentVM.UiState) {
        when (state) {
            is EripPaymentVM.UiState.ItemsLoaded -> {
                viewAnimator.showChild(R.id.content)
                controller.setItems(state.items)
            }

            is EripPaymentVM.UiState.ErrorState -> {
                viewAnimator.showChild(UiR.id.error)
                error.setupError(state.error)
            }

            EripPaymentVM.UiState.LoadingState -> viewAnimator.showChild(R.id.progress)
        }
    }

    // Switches to the child with the given view id, failing if no such child exists.
    private fun ViewAnimator.showChild(id: Int) {
        // The id is matched against the animator's children by position: with children progress,
        // content, error, asking for content gives index 1. An id that matches no child gives -1.
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

    override fun onBankClick(link: String) {
        context?.let {
            startActivity(WebViewActivity.createIntent(it, link))
        }
    }

    /**
     * Clicks from any id other than the two buttons are ignored.
     */
    override fun onButtonClick(id: Int) = when (id) {
        R.id.eripPay -> {
            tracker.trackPayClick()
            openLink("https://raschet.by/main.aspx?guid=1111")
        }

        R.id.eripDone -> finish()
        else -> {}
    }

    /**
     * The screen view is tracked on every resume, so coming back from the web view counts as
     * another view.
     */
    override fun onResume() {
        super.onResume()
        tracker.trackScreenView()
    }

    override fun onSupportClick() {
        openLink("https://support.marketplace.example/hc/ru/articles/115001675549?utm_source=android&utm_medium=pp")
    }

    companion object {

        /**
         * The PaymentInfo is stored under the same key that the paymentInfo property reads back.
         */
        fun newInstance(paymentData: PaymentInfo): Fragment {
            val fragment = EripPaymentFragment()
            fragment.arguments = bundleOf(KEY_CARD_PAYMENT to paymentData)
            return fragment
        }

        private const val KEY_CARD_PAYMENT = "KEY_CARD_PAYMENT"
    }
}
