/*
 * Shows the payment options for a product, optionally tied to an ad, and sends the user on to the
 * chosen payment flow. Arguments written by newInstance are read lazily, onViewCreated wires the
 * list, title, observers and retry, and setUpRecycler starts the first PaymentVM load. The VM's
 * state switches the ViewAnimator between list, error and empty children, while one-shot events
 * open error, status or success screens or the card form. Option clicks arrive through
 * BumpPaymentController.Listener, branch on PaymentType into other screens or VM payment calls,
 * and are then tracked.
 */
package by.zalrezo.vas.ui.vas.bump.screen.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bepaid.BepaidLinks
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.mediator.api.VasFeatureApi.ComesFrom
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R.string
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.bump.base.VasOffsetItemDecorator
import by.zalrezo.vas.ui.vas.bump.screen.main.createAdArgs
import by.zalrezo.vas.ui.vas.bump.screen.payment.adapter.BumpPaymentController
import by.zalrezo.vas.ui.vas.openVasScreenOrThrow
import by.zalrezo.vas.ui.screen.peldaRix.vasComponent
import com.melvizo.mobilepayments.sdk.PaymentSdk
import errors.VasException
import by.zalrezo.re.core.kotlin.extensions.getLongOrNull
import items.BumpPaymentItem
import javax.inject.Inject
import by.zalrezo.re.mediator.Mediator
import options.Header
import options.PaymentOption
import by.zalrezo.vasapi.model.PaymentType
import payments.cardTypes
import toolbar.TitleHost
import tracking.BumpTracker
import utils.anyMatches
import by.zalrezo.sharedmodels.entity.vas.VasType

class PaymentFragment : BaseFragment(), BumpPaymentController.Listener {

    companion object {

        private const val KEY_COMES_FROM = "KEY_COMES_FROM"
        private const val AD_ID = "AD_ID"
        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val VAS_TYPE = "VAS_TYPE"
        private const val KEY_DELIVERY_ENABLED = "KEY_DELIVERY_ENABLED"

        /**
         * Packs every argument into the fragment's Bundle; the lazy properties below read them
         * back under the same keys, so a fragment made any other way fails on productID or
         * vasType.
         */
        fun newInstance(
            productID: String,
            adID: Long?,
            vasType: VasType,
            comesFrom: ComesFrom?,
            isDeliveryEnabled: Boolean
        ) = PaymentFragment().apply {
            arguments = bundleOf(
                PRODUCT_ID to productID,
                AD_ID to adID,
                VAS_TYPE to vasType,
                KEY_COMES_FROM to comesFrom,
                KEY_DELIVERY_ENABLED to isDeliveryEnabled
            )
        }
    }

    @Inject
    lateinit var mediator: Mediator

    @Inject
    lateinit var bumpTracker: BumpTracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access, which happens in setUpRecycler; it needs an attached context and the
     * injected mediator, so it must not be touched before injection and attach.
     */
    private val controller: BumpPaymentController by lazy(LazyThreadSafetyMode.NONE) {
        BumpPaymentController(requireContext(), this, mediator)
    }
    private val animator: ViewAnimator by bindView(R.id.animator)
    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val error: ErrorView by bindView(R.id.error)

    /**
     * Scoped to this fragment and built by the injected factory, so onInject has to run before the
     * first access.
     */
    internal val paymentVM: PaymentVM by viewModels { viewModelFactory }

    /**
     * Throws IllegalStateException when the argument is absent, which is the case when the
     * fragment was not created through newInstance.
     */
    internal val productID by lazy(LazyThreadSafetyMode.NONE) {
        checkNotNull(arguments?.getString(PRODUCT_ID)) { "productID should be not null" }
    }

    private val comesFrom by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<ComesFrom>(KEY_COMES_FROM)
    }

    internal val adID by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getLongOrNull(AD_ID)
    }

    internal val vasType by lazy(LazyThreadSafetyMode.NONE) {
        // A missing value or one of another type becomes null through the safe cast, and
        // checkNotNull then throws.
        checkNotNull(arguments?.getSerializable(VAS_TYPE) as? VasType) { "VAS_NAME should be not null" }
    }

    private val isDeliveryEnabled by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to false both when arguments are null and when the key is absent.
        arguments?.getBoolean(KEY_DELIVERY_ENABLED) ?: false
    }

    /**
     * Kept so the result observers can check whether the confirm dialog is visible and dismiss it
     * before opening the next screen.
     */
    private var paymentConfirmDialog: DialogFragment? = null

    override fun onInject() {
        super.onInject()
        // Fills the lateinit fields; paymentVM and controller depend on them.
        vasComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the adapter and state observer before the load starts, so the first state
        // emitted has a list to fill.
        setUpRecycler()
        setUpTitle()
        setUpObservers()
        setUpErrorView()
    }

    private fun setUpErrorView() {
        error.setOnRetryListener {
            // Reloads with the same arguments as the first load, except that the boolean is true
            // here and false in setUpRecycler.
            paymentVM.load(vasType, productID, adID, true, comesFrom, isDeliveryEnabled)
        }
    }

    private fun setUpObservers() {
        paymentVM.showErrorDialog.observe(viewLifecycleOwner) {
            // An event whose content is null is skipped.
            val content = it.content ?: return@observe

            // A VasException carrying details shows those details in a custom dialog; every other
            // error goes to the status screen.
            if (content is VasException && content.details != null) {
                openVasScreenOrThrow {
                    openCustomErrorDialog(content.details.toString())
                }
            } else {
                // Posted so it runs after the current frame. Example: if the confirm dialog is
                // visible, isBottomSheetState is false, the dialog is dismissed, and the status
                // screen opens with false.
                recycler.post {
                    val isBottomSheetState = !(paymentConfirmDialog?.isVisible ?: false)
                    paymentConfirmDialog?.dismiss()

                    openVasScreenOrThrow {
                        openBumpStatusScreen(isBottomSheetState)
                    }
                }
            }
        }
        paymentVM.showPaymentSuccessfulDialog.observe(viewLifecycleOwner) {
            // The event's content is a product id, and this local shadows the productID property.
            val productID = it.content ?: return@observe

            recycler.post {
                paymentConfirmDialog?.dismiss()
                openVasScreenOrThrow {
                    openSuccessfulUpSaleDialog(vasType, productID)
                }
            }
        }
        paymentVM.showPaymentBottomSheet.observe(viewLifecycleOwner) {
            // Only the presence of content matters here; the card form is started only while the
            // fragment has a context.
            it.content ?: return@observe

            context?.let { context ->
                context.startActivity(PaymentSdk.getCardFormIntent(context))
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            bumpTracker.trackBack(vasType.trackingName())
            // Read before popping. Example: with one entry left, it pops and then finishes the
            // activity; with three, it only pops.
            val isLastEntry = parentFragmentManager.backStackEntryCount <= 1
            parentFragmentManager.popBackStack()
            if (isLastEntry) {
                activity?.finish()
            }
        }
    }

    private fun setUpRecycler() {
        recycler.adapter = controller.adapter
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.setHasFixedSize(true)
        // With no item animator, setItems shows each new list without change animations.
        recycler.itemAnimator = null
        recycler.addItemDecoration(VasOffsetItemDecorator(16, 16))

        paymentVM.state.observe(viewLifecycleOwner, ::handleState)

        paymentVM.load(vasType, productID, adID, false, comesFrom, isDeliveryEnabled)
    }

    private fun setUpTitle() {
        // The three branches cover both sources and null; both insertion sources share one title.
        val title = when (comesFrom?.source) {
            ComesFrom.Source.ADVERT_INSERTION_CREATE -> string.subserving_screen_title
            ComesFrom.Source.ADVERT_INSERTION_EDIT -> string.subserving_screen_title
            null -> string.up_buying_screen_title
        }
        (activity as? TitleHost)?.setToolbarTitle(title, comesFrom != null)
    }

    internal fun handleState(state: PaymentVM.State) {
        when (state) {
            is PaymentVM.State.ContentState -> {
                animator.setDisplayedChildId(R.id.recycler)
                controller.setItems(state.items)
                // trackShown fires only when at least one payment option has a type in cardTypes.
                if (anyMatches(state.items.filterIsInstance<BumpPaymentItem.PaymentOptionItem>()) {
                        cardTypes.contains(it.paymentOption.paymentType)
                    }
                ) {
                    bumpTracker.trackShown(vasType.trackingName(), null, adID)
                }
                // Runs on every ContentState, so a reload that reaches content tracks the screen
                // as opened again.
                bumpTracker.trackOpened(vasType.trackingName(), comesFrom != null, adID)
            }
            is PaymentVM.State.ErrorState -> {
                animator.setDisplayedChildId(R.id.error)
                error.setupError(state.exception)
            }
            PaymentVM.State.EmptyState -> {
                animator.setDisplayedChildId(R.id.empty)
            }
        }
    }

    // Shows the child whose view id matches the given id.
    private fun ViewAnimator.setDisplayedChildId(id: Int) {
        // indexOfFirst gives -1 when no child has the id.
        val index = children.indexOfFirst { it.id == id }
        // The comparison comes first, so a child that is already shown is left alone; otherwise
        // require throws IllegalArgumentException for an unknown id.
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

    private fun openWebBepaidActivity(url: BepaidLinks.Link) {
        openVasScreenOrThrow {
            openBepaidWebActivity(url)
        }
    }

    /**
     * Each branch opens a screen or starts a VM payment. trackClick below runs after any branch,
     * including types that fall into else.
     */
    override fun onBumpPaymentClick(item: PaymentOption.PaymentItem) {
        when (item.paymentType) {
            PaymentType.WALLET -> {
                openVasScreenOrThrow {
                    openBumpMainScreen(productID, createAdArgs(adID))
                }
            }
            PaymentType.CARD -> {
                openVasScreenOrThrow {
                    // A positive tokenId is passed on to the card payment fragment; zero or a
                    // negative one makes the VM start the card payment directly.
                    if (item.tokenId > 0) {
                        openPayCardFragment(
                            productID,
                            adID,
                            false,
                            item.tokenId,
                            false,
                            vasType
                        )
                    } else {
                        paymentVM.payCard(vasType, adID, productID)
                    }
                }
            }
            PaymentType.CARD_TOKEN,
            PaymentType.CARD_TOKEN_INSTALLMENT,
            PaymentType.CARD_TOKEN_ZALREZO,
            -> {
                openVasScreenOrThrow {
                    // Registered before the dialog is shown so its result is caught. Only
                    // "ACTION_CONFIRM" starts payCardToken, and other results are ignored. A later
                    // click registers under the same key and replaces this listener.
                    parentFragmentManager.setFragmentResultListener(
                        "REQUEST_KEY_PAYMENT_CONFIRM",
                        viewLifecycleOwner
                    ) { _, result ->
                        when (result.getString("RESULT_KEY")) {
                            "ACTION_CONFIRM" -> paymentVM.payCardToken(vasType, adID, productID)
                        }
                    }
                    // Stored so the error and success observers can dismiss this dialog.
                    paymentConfirmDialog = openCardTokenConfirmDialog(item.token, vasType)
                }
            }
            PaymentType.SMS -> {
                openVasScreenOrThrow {
                    openSelectOperatorFragment(productID, adID, vasType)
                }
            }
            PaymentType.ERIP -> {
                openVasScreenOrThrow {
                    openPayByEripFragment(productID, adID, vasType)
                }
            }
            // These types pass true and item.installment where the CARD branch passes false and
            // item.tokenId.
            PaymentType.CARD_HALVA,
            PaymentType.CARD_KARTAPOKUPOK,
            PaymentType.CARD_CHEREPAHA,
            PaymentType.CARD_KARTAFUN,
            -> {
                openVasScreenOrThrow {
                    openPayCardFragment(
                        productID,
                        adID,
                        true,
                        item.installment,
                        false,
                        vasType
                    )
                }
            }
            else -> Unit
        }
        bumpTracker.trackClick(vasType.trackingName(), item.paymentType, comesFrom, adID)
    }

    override fun onSyveTraClick() {
        // Returns without opening the page when the fragment has no context.
        val context = context ?: return
        startActivity(
            WebViewActivity.createIntent(
                context,
                "https://help.classifieds.example/hc/ru/articles/360019765637?utm_source=Web&utm_medium=HowDeliveryWorksLink&utm_campaign=3rdStepOfAdCreationFree"
            )
        )
    }

    override fun onHeaderClick(data: Header.HeaderClickData) {
        openVasScreenOrThrow {
            // Opens the tip dialog for the tipId carried by the clicked header, along with the
            // current vasType.
            openBumpTipDialog(data.tipId, vasType)
        }
    }
}
