/*
 * Shows the ERIP payment screen for a bump product. It reads a product id, an optional ad id and a
 * VasType from its arguments, asks PayEripVM to load, and switches a ViewAnimator between the
 * loading, error and content children as states arrive. Loaded items go to PayEripController, and
 * the first OrderIdItem wires the bank-selection button. Screen views, back presses and clicks are
 * reported to BumpTracker. The arguments must come from newInstance, and the injected fields must
 * be filled in onInject before onViewCreated reads them.
 */
package by.zalrezo.vas.ui.vas.bump.screen.payErip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.core.kotlin.extensions.getLongOrNull
import by.zalrezo.core.android.ext.animateTo
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.VasInjector
import by.zalrezo.vas.ui.vas.VasScreenHelper
import by.zalrezo.vas.ui.vas.bump.base.VasOffsetItemDecorator
import by.zalrezo.vas.ui.vas.bump.screen.payErip.adapter.PayEripController
import clipboard.ClipboardHelper
import exception.VasException
import javax.inject.Inject
import order.OrderItem.OrderIdItem
import title.TitleHost
import tracker.BumpTracker
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.resources.R as ResourcesR

class PayEripFragment : BaseFragment(), PayEripController.PayEripListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var bumpTracker: BumpTracker

    private val error by bindView<ErrorView>(R.id.error)
    private val recycler by bindView<RecyclerView>(R.id.recycler)
    /**
     * Built on first access with requireContext(), so it must first be touched while attached;
     * setupRecycler is where that happens.
     */
    private val controller by lazy(LazyThreadSafetyMode.NONE) { PayEripController(requireContext(), this) }
    private val animator by bindView<ViewAnimator>(R.id.animator)
    private val bMoveToBanks by bindView<ProgressButton>(R.id.bMoveToBanks)
    /**
     * The factory is lateinit, so reading the view model before injection throws.
     */
    private val payEripVM: PayEripVM by viewModels { viewModelFactory }

    /**
     * Throws IllegalStateException when the argument is absent rather than running with an empty
     * id.
     */
    private val productID: String by lazy(LazyThreadSafetyMode.NONE) {
        checkNotNull(arguments?.getString(PRODUCT_ID)) {
            "BUMP_ID should be not null"
        }
    }

    private val adID: Long? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getLongOrNull(AD_ID) }

    /**
     * The as? cast turns a missing or wrongly typed value into null, so either case fails in
     * checkNotNull.
     */
    private val vasType by lazy(LazyThreadSafetyMode.NONE) {
        checkNotNull(arguments?.getSerializable(VAS_TYPE) as? VasType) {
            "VAS_NAME should be not null"
        }
    }

    companion object {
        /**
         * Each value is stored under a private key that the lazy properties above read back; adID
         * may be stored as null.
         */
        fun newInstance(
            productID: String,
            adID: Long?,
            vasType: VasType,
        ): PayEripFragment {
            return PayEripFragment().apply {
                arguments = bundleOf(
                    PRODUCT_ID to productID,
                    AD_ID to adID,
                    VAS_TYPE to vasType
                )
            }
        }

        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val AD_ID = "AD_ID"
        private const val VAS_TYPE = "VAS_TYPE"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pay_erip, container, false)
    }

    override fun onInject() {
        super.onInject()
        VasInjector.component(this).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bumpTracker.trackScreenView(vasType.value, adID)
        setupRecycler()
        setupButtons()
        setUpTitle()
        setUpObservers()
    }

    private fun setUpObservers() {
        // Tied to viewLifecycleOwner, so the callback goes away with the view; while it lives,
        // back presses are tracked and pop this fragment instead of using default handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            bumpTracker.trackBackClick(vasType.value)
            parentFragmentManager.popBackStack()
        }
    }

    private fun setUpTitle() {
        (activity as? TitleHost)?.setTitle(ResourcesR.string.pay_erip_title)
    }

    private fun setupButtons() {
        // Retry forces a fresh load with updateCache = true.
        error.setOnRetryListener {
            payEripVM.load(vasType, productID, adID, updateCache = true)
        }
    }

    private fun setupRecycler() {
        recycler.adapter = controller.adapter
        recycler.setHasFixedSize(true)
        recycler.itemAnimator = null
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // The observer follows the view lifecycle and is registered before the initial load is
        // started below.
        payEripVM.state.observe(viewLifecycleOwner, ::handleState)
        recycler.addItemDecoration(VasOffsetItemDecorator(topOffset = 60))
        // Unforced load; the retry listener passes updateCache = true instead.
        payEripVM.load(vasType, productID, adID, false)
    }

    private fun handleState(state: PayEripVM.PayEripState) = when (state) {
        is PayEripVM.PayEripState.Failed -> {
            // A VasException that carries details opens a custom error dialog; any other failure,
            // or details of null, shows the inline error view.
            val errorDetails = (state.exception as? VasException)?.details
            if (errorDetails == null) {
                animator.animateTo(R.id.error)
                error.setupError(state.exception)
            } else {
                VasScreenHelper.openVasScreenOrThrow(this) {
                    openCustomErrorDialog(errorDetails.toString())
                }
            }
        }

        PayEripVM.PayEripState.Loading -> {
            animator.animateTo(R.id.loading)
        }

        is PayEripVM.PayEripState.Loaded -> {
            animator.animateTo(R.id.content)
            controller.setItems(state.items)
            // The button is shown on every Loaded state, even before a click listener is attached.
            bMoveToBanks.visibility = View.VISIBLE
            // Only the first OrderIdItem is used. With none, the button stays visible and keeps
            // whatever listener it had, or none.
            state.items.filterIsInstance<OrderIdItem>()
                .firstOrNull()
                ?.let { orderItem ->
                    bMoveToBanks.setOnClickListener {
                        VasScreenHelper.openVasScreenOrThrow(this) {
                            openSelectBankFragment(adID, vasType)
                            // Tracking runs after the navigation call, inside the same block
                            // passed to openVasScreenOrThrow.
                            bumpTracker.trackOpenBankSelection(vasType.value, adID, orderItem.orderId)
                        }
                    }
                }
        }
    }

    override fun onCopyOrderViewClick(orderNumber: String) {
        // Skips the copy when the fragment has no context, such as after it is detached.
        context?.let {
            ClipboardHelper.copyToClipboard(
                context = it,
                copyText = orderNumber,
                notificationText = it.getString(ResourcesR.string.order_number_copied),
                textToCopy = "номер заказа"
            )
        }
    }

    override fun onEripInstructionClick() {
        bumpTracker.trackEripInstructionClick(vasType.value)
    }
}
