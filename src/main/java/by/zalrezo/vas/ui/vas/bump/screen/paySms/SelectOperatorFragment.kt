/*
 * Shows the payment choices for a paid listing service, keyed by a product id, an optional ad id
 * and a VasType, and routes the user's pick to the matching payment flow. The fragment reads its
 * arguments lazily and builds the list and its observers once the view exists. SelectOperatorVM
 * pushes loading, failed and item states that flip a ViewAnimator between progress, error and
 * list. The VM also sends one-shot events that open follow-up screens or the card form. Clicks
 * from SelectOperatorController come back through the listener callbacks, which open the next
 * screen and report to BumpTracker.
 */
package by.zalrezo.vas.ui.vas.bump.screen.paySms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bepaid.BepaidPayment.BepaidWebUrl
import by.zalrezo.re.core.kotlin.extensions.getLongOrNull
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.resources.R.string
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.VasInjector
import by.zalrezo.vas.ui.vas.bump.base.VasOffsetItemDecorator
import by.zalrezo.vas.ui.vas.bump.screen.main.MainScreenHelper
import by.zalrezo.vas.ui.vas.bump.screen.paySms.adapter.SelectOperatorController
import by.zalrezo.vas.ui.vas.openVasScreenOrThrow
import com.melvizo.mobilepayments.sdk.PaymentSdk
import items.SelectOperatorItem.PaymentItem
import javax.inject.Inject
import logging.Logger
import by.zalrezo.vasapi.model.OperatorType
import payment.PaySmsProvider
import by.zalrezo.vasapi.model.PaymentType
import title.TitleHost
import tracking.BumpTracker
import by.zalrezo.sharedmodels.entity.vas.VasType

internal class SelectOperatorFragment : BaseFragment(), SelectOperatorController.SelectOperatorListener {

    companion object {
        private const val PRODUCT_ID: String = "PRODUCT_ID"
        private const val AD_ID: String = "AD_ID"
        private const val VAS_TYPE: String = "VAS_TYPE"

        /**
         * adID may be null and is stored as is; the matching lazy property reads it back as a
         * nullable Long.
         */
        fun newInstance(productID: String, adID: Long?, vasType: VasType): SelectOperatorFragment {
            val bumpOperatorFragment = SelectOperatorFragment()
            bumpOperatorFragment.arguments = bundleOf(
                PRODUCT_ID to productID,
                AD_ID to adID,
                VAS_TYPE to vasType
            )
            return bumpOperatorFragment
        }
    }

    /**
     * Uses requireContext(), so the first access must happen while the fragment is attached, as it
     * is in setUpRecycler.
     */
    private val controller by lazy(LazyThreadSafetyMode.NONE) {
        SelectOperatorController(requireContext(), this)
    }

    private val recycler: RecyclerView
            by bindView(R.id.recyclerView)

    private val animator: ViewAnimator
            by bindView(R.id.animator)

    private val error: ErrorView
            by bindView(R.id.errorView)

    @Inject
    lateinit var bumpTracker: BumpTracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val selectOperatorVM: SelectOperatorVM by viewModels { viewModelFactory }

    private val productID: String
            by lazy(LazyThreadSafetyMode.NONE) {
                // A missing argument throws IllegalStateException on first access rather than
                // continuing with a null id.
                arguments?.getString(PRODUCT_ID)
                    ?: error("BUMP_ID should be not null")
            }

    private val adID: Long?
            by lazy(LazyThreadSafetyMode.NONE) {
                arguments?.getLongOrNull(AD_ID)
            }

    private val vasType: VasType
            by lazy(LazyThreadSafetyMode.NONE) {
                // The safe cast turns a missing or wrong-typed value into null, which then hits
                // the same error() as an absent argument.
                arguments?.getSerializable(VAS_TYPE) as? VasType
                    ?: error("VAS_NAME should be not null")
            }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_select_operator, container, false)

    override fun onInject() {
        super.onInject()
        VasInjector.component(this)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: setUpRecycler attaches the adapter before the state observer fires
        // and before load() starts.
        bumpTracker.trackScreenView(vasType.value, adID)
        setUpRecycler()
        setUpTitle()
        setUpErrorView()
        setUpObservers()
    }

    private fun setUpObservers() {

        // The callback only acts when the event's content is non-null, so an event whose content
        // comes back null does nothing.
        selectOperatorVM.showSomethingGoesWrongDialog.observe(viewLifecycleOwner) { somethingGoesWrongEvent ->
            somethingGoesWrongEvent.content?.let {
                // post() defers the navigation to a later run of the main thread instead of
                // running it inside the LiveData callback.
                recycler.post {
                    openVasScreenOrThrow {
                        dismissSheet()
                    }
                }
            }
        }

        selectOperatorVM.showPaymentSuccessfulDialog.observe(viewLifecycleOwner) { paySuccessfulDialogEvent ->
            paySuccessfulDialogEvent.content?.let {
                recycler.post {
                    openVasScreenOrThrow {
                        openSuccessfulUpSaleDialog(vasType, it)
                    }
                }
            }
        }

        selectOperatorVM.showPaymentBottomSheet.observe(viewLifecycleOwner) { paymentBottomSheetEvent ->
            paymentBottomSheetEvent.content?.let {
                // The event's content value is not used here. The card form starts only while a
                // context is available and is skipped once the fragment is detached.
                context?.let {
                    it.startActivity(PaymentSdk.getCardFormIntent(it))
                }
            }
        }

        // The callback is bound to the view lifecycle, so it is removed with the view. While it is
        // active, it replaces the default back handling with tracking plus a pop of the parent
        // back stack.
        activity?.onBackPressedDispatcher?.addCallback(this.viewLifecycleOwner) {
            bumpTracker.trackBack(vasType.value)
            parentFragmentManager.popBackStack()
        }
    }

    private fun setUpErrorView() {
        error.setOnRetryListener {
            // Retry passes true, while the first load from setUpRecycler passes false.
            selectOperatorVM.load(vasType, productID, adID, true)
        }
    }

    private fun setUpRecycler() {

        recycler.adapter = controller.adapter
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.setHasFixedSize(true)
        recycler.addItemDecoration(VasOffsetItemDecorator())
        // With no item animator, list updates from setItems are applied without change animations.
        recycler.itemAnimator = null
        selectOperatorVM.state.observe(viewLifecycleOwner) {
            handleState(it)
        }
        selectOperatorVM.load(vasType, productID, adID, false)

    }

    // Each branch switches the animator to the child whose view id matches the state
    private fun handleState(state: SelectOperatorVM.State) {
        when (state) {
            is SelectOperatorVM.State.Failed -> {
                // The require sits inside the if because a missing child gives index -1. That
                // differs from any shown child, so the require then fails with
                // IllegalArgumentException.
                val index = animator.children.indexOfFirst { it.id == R.id.errorView }
                if (animator.displayedChild != index) {
                    require(index >= 0) { "View with ID ${R.id.errorView} not found." }
                    animator.displayedChild = index
                }
                error.setupError(state.error)
            }

            SelectOperatorVM.State.Idle -> {
                val index = animator.children.indexOfFirst { it.id == R.id.progress }
                if (animator.displayedChild != index) {
                    require(index >= 0) { "View with ID ${R.id.progress} not found." }
                    animator.displayedChild = index
                }
            }
            is SelectOperatorVM.State.Items -> {
                val index = animator.children.indexOfFirst { it.id == R.id.recyclerView }
                if (animator.displayedChild != index) {
                    require(index >= 0) { "View with ID ${R.id.recyclerView} not found." }
                    animator.displayedChild = index
                }
                // The items are pushed after the list becomes visible.
                controller.setItems(state.items)
            }
        }
    }

    private fun setUpTitle() {
        ((activity as? TitleHost)
            ?: return)
            .setTitle(string.vas_select_operator_title)
    }

    /**
     * Both operator paths open the same SMS screen and differ only in provider: BAMBOO here and
     * IPAY for prepayment.
     */
    override fun onUponDeliveryClick(operatorType: OperatorType) {
        openVasScreenOrThrow {
            openPaySMSFragment(productID, adID, PaySmsProvider.BAMBOO, operatorType, vasType)
        }
        bumpTracker.trackUponDeliveryClick(operatorType.name, vasType.value)
    }

    override fun onPrepaymentClick(operatorType: OperatorType) {
        openVasScreenOrThrow {
            openPaySMSFragment(productID, adID, PaySmsProvider.IPAY, operatorType, vasType)
        }
        bumpTracker.trackPrepaymentClick(operatorType.name, vasType.value)
    }

    override fun onBumpPaymentClick(item: PaymentItem) {
        when (item.paymentType) {
            PaymentType.CARD -> {
                openVasScreenOrThrow {
                    // The price decides the route. With rawPrice 300, the card screen opens with
                    // that price. With rawPrice 0 or less, the VM's payCard runs instead, and its
                    // outcome comes back through the dialog events above.
                    if (item.rawPrice > 0) {
                        openPayCardFragment(productID, adID, false, item.rawPrice, false, vasType)
                    } else {
                        selectOperatorVM.payCard(vasType, adID, productID)
                    }
                    // Tracking runs inside the openVasScreenOrThrow block, after either card
                    // branch.
                    bumpTracker.trackCardClick(vasType.value)
                }
            }
            PaymentType.WALLET -> {
                openVasScreenOrThrow {
                    // The ad id is converted with MainScreenHelper.mapAdId before it is handed to
                    // the wallet screen.
                    openWallet(productID, MainScreenHelper.mapAdId(adID))
                    bumpTracker.trackWalletClick(vasType.value)
                }
            }
            else -> Logger.LogTree
                .log("this ${item.paymentType} should be at ${SelectOperatorFragment::class.java.name} screen")
        }

    }

    private fun openWebBepaidActivity(url: BepaidWebUrl) {
        // Hands the Bepaid URL to openBepaidWebActivity through the same openVasScreenOrThrow
        // helper.
        openVasScreenOrThrow {
            openBepaidWebActivity(url)
        }
    }
}
