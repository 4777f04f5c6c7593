/*
 * Shows an SMS payment screen. Arguments packed by newInstance are read lazily, the view model is
 * asked to load with them, and its state stream switches a ViewAnimator between progress, list and
 * error children. PaySMSController renders the loaded items and reports taps back through the
 * listener methods, which open dialogs, a web page or record tracking events. onInject must run
 * before onViewCreated, because bumpTracker and viewModelFactory are lateinit and paySMSVM is
 * built from the factory on first access.
 */
package by.zalrezo.vas.ui.vas.bump.screen.paySms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.VasInjector
import by.zalrezo.vas.ui.vas.openVasScreenOrThrow
import by.zalrezo.vas.ui.vas.bump.base.VasOffsetItemDecorator
import by.zalrezo.vas.ui.vas.bump.screen.paySms.PaySMSVM.State
import by.zalrezo.vas.ui.vas.bump.screen.paySms.adapter.PaySMSController
import by.zalrezo.vasapi.model.OperatorType
import by.zalrezo.vasapi.model.ProviderType
import er.TitleHost
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.re.core.kotlin.extensions.getLongOrNull
import uq.BumpTracker
import xq.VasException

class PaySMSFragment : BaseFragment(), PaySMSController.PaySMSListener {

    companion object {

        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val AD_ID = "AD_ID"
        private const val PROVIDER_TYPE = "PROVIDER_TYPE"
        private const val OPERATOR_TYPE = "OPERATOR_TYPE"
        private const val VAS_TYPE = "VAS_TYPE"

        /**
         * adID may be null; the adID property below reads it back through getLongOrNull.
         */
        fun newInstance(
            productID: String,
            adID: Long?,
            providerType: ProviderType,
            operatorType: OperatorType,
            vasType: VasType,
        ) = PaySMSFragment().apply {
            arguments = bundleOf(
                PRODUCT_ID to productID,
                AD_ID to adID,
                PROVIDER_TYPE to providerType,
                OPERATOR_TYPE to operatorType,
                VAS_TYPE to vasType,
            )
        }
    }

    @Inject lateinit var bumpTracker: BumpTracker
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first use, which needs an attached context because requireContext throws otherwise;
     * the fragment itself receives the item callbacks.
     */
    private val controller: PaySMSController by lazy(NONE) {
        PaySMSController(
            context = requireContext(),
            listener = this,
        )
    }
    private val recycler: RecyclerView by bindView(R.id.recyclerView)
    private val animator: ViewAnimator by bindView(R.id.animator)
    private val error: ErrorView by bindView(R.id.errorView)

    private val paySMSVM: PaySMSVM by viewModels { viewModelFactory }

    private val productID: String by lazy(NONE) {
        // Throws IllegalStateException when the argument is absent, so the fragment only works
        // when created through newInstance or with the same keys.
        checkNotNull(arguments?.getString(PRODUCT_ID)) { "BUMP_ID should be not null" }
    }

    private val adID: Long? by lazy(NONE) {
        arguments?.getLongOrNull(AD_ID)
    }

    private val providerType: ProviderType by lazy(NONE) {
        // The as? cast makes a missing value and a value of another type fail the same check.
        checkNotNull(arguments?.getSerializable(PROVIDER_TYPE) as? ProviderType) { "PROVIDER_TYPE should be not null" }
    }

    private val operatorType: OperatorType by lazy(NONE) {
        checkNotNull(arguments?.getSerializable(OPERATOR_TYPE) as? OperatorType) { "OPERATOR_TYPE should be not null" }
    }

    private val vasType: VasType by lazy(NONE) {
        checkNotNull(arguments?.getSerializable(VAS_TYPE) as? VasType) { "VAS_NAME should be not null" }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_pay_sms, container, false)

    override fun onInject() {
        super.onInject()
        VasInjector.of(this).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shown event fires on every view creation, including when the fragment returns from
        // the back stack and rebuilds its view.
        bumpTracker.trackScreenShown(vasType.analyticsName, adID)
        setUpRecycler()
        setUpTitle()
        setUpListeners()
    }

    private fun setUpListeners() {
        error.setOnRetryListener {
            // Repeats the first load with the same arguments but passes true, where setUpRecycler
            // passes false.
            this.paySMSVM.load(vasType, productID, adID, providerType, operatorType, true)
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view; while registered
        // it replaces default back handling with tracking plus a back stack pop.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            bumpTracker.trackBackPressed(vasType.analyticsName)
            parentFragmentManager.popBackStack()
        }
    }

    private fun setUpRecycler() {
        recycler.adapter = controller.adapter
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.setHasFixedSize(true)
        recycler.addItemDecoration(VasOffsetItemDecorator())
        // With no item animator, lists swapped in by setItems appear without change animations.
        recycler.itemAnimator = null

        // The observer is tied to the view lifecycle, so states arriving after the view is
        // destroyed are not delivered to stale views.
        paySMSVM.state.observe(viewLifecycleOwner, ::handleState)
        paySMSVM.load(vasType, productID, adID, providerType, operatorType, false)
    }

    private fun setUpTitle() {
        (activity as? TitleHost)?.setTitle(by.zalrezo.resources.R.string.payment_sms_title)
    }

    override fun onAlreadyPaidButtonClick(orderId: String) {
        // The dialog is requested before the already-paid event is recorded with the order id.
        openVasScreenOrThrow {
            openSMSConfirmDialog()
        }
        bumpTracker.trackAlreadyPaid(vasType.analyticsName, adID, orderId)
    }

    override fun onSpannableTextClick() {
        context?.let { context ->
            val url = "https://www.classifieds.example/podrobnee_ob_usluge_podnyatiya_obyavlenij.htm"
            startActivity(WebViewActivity.createIntent(context, url))
        }
    }

    private fun handleState(state: State) {
        when (state) {
            is State.Loaded -> {
                animator.displayChild(R.id.recyclerView)
                controller.setItems(state.items)
            }
            is State.Error -> {
                val throwable = state.error
                // Errors that carry their own text are shown in a dialog, all others in the error view
                if (throwable !is VasException || throwable.errorText == null) {
                    animator.displayChild(R.id.errorView)
                    error.setupError(throwable)
                } else {
                    openVasScreenOrThrow {
                        // Only reached when errorText is non-null; its string form becomes the
                        // dialog message.
                        openCustomErrorDialog(throwable.errorText.toString())
                    }
                }
            }
            State.Loading -> animator.displayChild(R.id.progress)
        }
    }

    private fun ViewAnimator.displayChild(@IdRes id: Int) {
        // indexOfFirst returns -1 when no child has the id. For example, if errorView is the third
        // child, viewIndex is 2 and displayedChild becomes 2. Asking for the child already shown
        // changes nothing, which avoids restarting the animator's transition.
        val viewIndex = children.indexOfFirst { it.id == id }

        if (displayedChild != viewIndex) {
            // A -1 index never equals a shown child's index, so an unknown id always reaches this
            // throw instead of being silently ignored.
            if (viewIndex < 0) {
                throw IllegalArgumentException("View with ID $id not found.")
            }
            displayedChild = viewIndex
        }
    }
}
