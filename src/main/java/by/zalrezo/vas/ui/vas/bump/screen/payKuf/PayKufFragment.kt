/*
 * Shows the screen for paying for a promotion and renders the Loading, Error or Content state that
 * PayKufVM publishes. For Content it shows the matching ViewAnimator child and decides which of
 * three buttons to show. The pay button starts payKuf. The wallet button opens the wallet and
 * marks that the next load must refresh the cache. The choose-payment button returns to the
 * previous screen. One-shot events from the view model open error or success dialogs through
 * VasScreenHelper, and each user step is reported to BumpTracker. The fragment must be built with
 * newInstance so that the lazy argument fields can be read.
 */
package by.zalrezo.vas.ui.vas.bump.screen.payKuf

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.resources.R as ResourcesR
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.VasInjector
import by.zalrezo.vas.ui.vas.VasScreenHelper
import by.zalrezo.vas.ui.vas.bump.base.VasOffsetItemDecorator
import by.zalrezo.vas.ui.vas.bump.screen.payKuf.PayKufVM.State
import by.zalrezo.vas.ui.vas.bump.screen.payKuf.adapter.PayKufController
import javax.inject.Inject
import by.zalrezo.sharedmodels.entity.vas.VasType
import uq.BumpTracker
import xq.VasException
import er.TitleHost

class PayKufFragment : BaseFragment() {

    private val controller = PayKufController()
    private val animator: ViewAnimator by bindView(R.id.animator)
    private val error: ErrorView by bindView(R.id.error)
    private val bAddToWallet: ProgressButton by bindView(R.id.bAddToWallet)
    private val bChoosePayment: ProgressButton by bindView(R.id.bChoosePayment)
    private val bPayByKuf: ProgressButton by bindView(R.id.bPayByKuf)
    private val recycler: RecyclerView by bindView(R.id.recycler)

    private val payKufVM: PayKufVM by viewModels { viewModelFactory }

    /**
     * Reading this throws IllegalStateException if the argument is absent, and it is first read in
     * onViewCreated and onResume. A fragment created without newInstance therefore fails there
     * rather than later.
     */
    private val productID: String by lazy(LazyThreadSafetyMode.NONE) { checkNotNull(arguments?.getString(PRODUCT_ID)) { "BUMP_ID should be not null" } }
    private val adIDArray: LongArray by lazy(LazyThreadSafetyMode.NONE) { checkNotNull(arguments?.getLongArray(AD_ID)) { "AD_ID should be not null" } }
    /**
     * This is null when the argument is missing or is not a VasType. The tracker calls then
     * receive a null code.
     */
    private val vasType by lazy(LazyThreadSafetyMode.NONE) { arguments?.getSerializable(VAS_TYPE) as? VasType }

    private val isMultiSelect: Boolean by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean(IS_MULTI_SELECT) ?: false }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var bumpTracker: BumpTracker

    /**
     * Set only by the wallet button. The next onResume reads it and clears it, so only the first
     * load after returning from the wallet asks for a cache refresh.
     */
    private var isNeedToUpdateBumpCache = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_pay_kuf, container, false)

    override fun onInject() {
        super.onInject()
        VasInjector.component(this).inject(this)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including returns from the wallet or a dialog, so the data is
        // reloaded each time the screen comes back.
        payKufVM.load(
            type = vasType,
            bumpId = productID,
            adIds = adIDArray,
            needToRefreshCache = isNeedToUpdateBumpCache
        )
        isNeedToUpdateBumpCache = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bumpTracker.trackScreenOpened(vasType?.code, adIDArray.toList())

        setUpRecycler()
        setUpButtons()
        setUpTitle()
        setUpErrorView()
        setUpObservers()
    }

    private fun handleState(state: State) {
        when (state) {
            is State.Content -> {
                animator.showChildWithId(R.id.content)
                controller.setItems(state.items)

                // Exactly one of the pay and wallet buttons is visible. Choose-payment appears
                // only alongside the wallet button. For example, isPayByKufAvailable false and
                // isPaymentHidden true leaves only bAddToWallet visible.
                bPayByKuf.isVisible = state.isPayByKufAvailable
                bAddToWallet.isVisible = !state.isPayByKufAvailable
                bChoosePayment.isVisible = !state.isPayByKufAvailable && !state.isPaymentHidden
            }
            is State.Error -> {
                animator.showChildWithId(R.id.error)
                error.setupError(state.error)
            }
            State.Loading -> animator.showChildWithId(R.id.progress)
        }
    }

    /**
     * indexOfFirst gives -1 when no child has the id. The require is checked only when a switch is
     * needed, so a missing id fails with IllegalArgumentException instead of setting
     * displayedChild to -1.
     */
    private fun ViewAnimator.showChildWithId(id: Int) {
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

    private fun openWalletActivity() {
        VasScreenHelper.openVasScreenOrThrow(this) { openWallet() }
    }

    private fun setUpButtons() {
        // Ignores repeated taps that come within 600 ms of the last handled one
        var lastClickTime = 0L
        bPayByKuf.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // lastClickTime advances only after a handled tap. With a tap handled at 1000 ms, a
            // tap at 1500 is ignored (500 < 600) and a tap at 1700 is handled (700 ms). The
            // counter is local, so it starts again from zero whenever the view is recreated.
            if (now - lastClickTime < 600L) return@setOnClickListener
            bPayByKuf.showProgress(true)
            payKufVM.payKuf(vasType, adIDArray, productID, false, isMultiSelect)
            lastClickTime = now
        }

        bChoosePayment.setOnClickListener {
            bumpTracker.trackChoosePayment(vasType?.code)
            parentFragmentManager.popBackStack()
        }

        bAddToWallet.setOnClickListener {
            // Set before the wallet opens, so the onResume that follows the return passes
            // needToRefreshCache = true.
            isNeedToUpdateBumpCache = true
            openWalletActivity()
            bumpTracker.trackAddToWallet(vasType?.code, adIDArray.toList())
        }
    }

    private fun setUpErrorView() {
        error.setOnRetryListener {
            // A retry from the error view never asks for a cache refresh, whatever the flag holds.
            payKufVM.load(
                type = vasType,
                bumpId = productID,
                adIds = adIDArray,
                needToRefreshCache = false
            )
        }
    }

    private fun setUpObservers() {
        payKufVM.showErrorDialog.observe(viewLifecycleOwner) { event ->
            val error = event.content ?: return@observe
            val errorInfo = (error as? VasException)?.errorInfo
            if (errorInfo != null) {
                VasScreenHelper.openVasScreenOrThrow(this) { openCustomErrorDialog(errorInfo.toString()) }
            } else {
                VasScreenHelper.openVasScreenOrThrow(this) { openSomethingGoesWrongDialog(true, !isMultiSelect) }

                // The listener is registered each time this dialog is shown and is bound to the
                // view lifecycle. FragmentManager keeps one listener per request key, so
                // re-registering replaces the previous one rather than adding a second.
                parentFragmentManager.setFragmentResultListener(
                    "REQUEST_KEY_SOMETHING_GOES_WRONG",
                    viewLifecycleOwner
                ) { _, result ->
                    when (result.getString("RESULT_KEY")) {
                        "ACTION_SELECT_ANOTHER_PAYMENT" -> {
                            bumpTracker.trackAnotherPaymentSelected(vasType?.code)

                            parentFragmentManager.popBackStack()
                        }
                        "ACTION_TRY_AGAIN" -> {
                            // Try again only clears the pay button's progress, so the user can tap
                            // pay again. Nothing is reloaded here.
                            bPayByKuf.showProgress(false)
                        }
                    }
                }
            }
        }

        payKufVM.showPaymentSuccessfulDialog.observe(viewLifecycleOwner) { event ->
            val result = event.content ?: return@observe
            // The bump id comes from the payment result, not from the productID argument.
            bumpTracker.trackPaymentSuccess(vasType?.code, adIDArray.toList(), result.bumpId)

            VasScreenHelper.openVasScreenOrThrow(this) { openSuccessfulUpSaleDialog(vasType, result.details) }

            bumpTracker.trackSuccessDialogShown(result.bumpId)
        }

        // The callback is tied to viewLifecycleOwner, so it is removed with the view and stops
        // intercepting back presses once the screen is gone.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            bumpTracker.trackBackPressed(vasType?.code)
            val isLastEntry = parentFragmentManager.backStackEntryCount <= 1
            parentFragmentManager.popBackStack()

            // Checked before popping, as the pop runs later. The last entry means this was the last
            // screen in the host, so the activity is closed instead of being left blank.
            if (isLastEntry)
                activity?.finish()
        }
    }

    private fun setUpRecycler() {
        recycler.run {
            adapter = controller.adapter
            setHasFixedSize(true)
            itemAnimator = null
            addItemDecoration(VasOffsetItemDecorator())
            layoutManager = LinearLayoutManager(requireContext())
        }
        // The state observer is attached after the adapter and layout manager are set, so the
        // first Content state fills a list that is already configured.
        payKufVM.state.observe(viewLifecycleOwner, ::handleState)
    }

    private fun setUpTitle() {
        (activity as? TitleHost)?.setTitle(
            title = ResourcesR.string.pay_kuf_screen_title
        )
    }

    companion object {
        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val AD_ID = "AD_ID"
        private const val VAS_TYPE = "VAS_TYPE"
        private const val IS_MULTI_SELECT = "IS_MULTI_SELECT"

        /**
         * vasType may be null. It is stored as null and read back as null by the lazy vasType
         * field. The keys here must match the ones the lazy fields read.
         */
        fun newInstance(productID: String, adIDArray: LongArray, vasType: VasType?, isMultiSelect: Boolean) =
            PayKufFragment().apply {
                arguments = bundleOf(
                    PRODUCT_ID to productID,
                    AD_ID to adIDArray,
                    VAS_TYPE to vasType,
                    IS_MULTI_SELECT to isMultiSelect,
                )
            }
    }
}
