/*
 * Shows the card payment step for a paid ad service. Arguments are read lazily from the fragment
 * bundle and passed to PayCardVM.load. The view model's state LiveData then switches a
 * ViewAnimator between its progress, content and error children, while PayCardController fills the
 * list. List callbacks and the pay button forward to the view model, whose one-shot events open
 * error, success or card-form screens. User steps are reported to BumpTracker. onInject must fill
 * viewModelFactory and bumpTracker before onViewCreated, because the tracker and the view model
 * are first used there.
 */
package by.zalrezo.vas.ui.vas.bump.screen.payCard

import android.os.Bundle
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
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R.string
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.VasInjector
import by.zalrezo.vas.ui.vas.openVasScreenOrThrow
import by.zalrezo.vas.ui.vas.bump.base.VasOffsetItemDecorator
import by.zalrezo.vas.ui.vas.bump.screen.payCard.adapter.PayCardController
import com.melvizo.mobilepayments.sdk.PaymentSdk
import by.zalrezo.vasapi.model.PaymentType
import toolbar.TitleHost
import bepaid.BepaidPayment
import cards.CardData
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.re.core.kotlin.extensions.getLongOrNull
import tracker.BumpTracker
import by.zalrezo.re.mediator.Mediator
import exceptions.VasException
import kotlin.LazyThreadSafetyMode.NONE

internal class PayCardFragment :
    BaseFragment(),
    PayCardController.PayCardListener {

    /**
     * Created lazily on first use in setUpRecycler, because requireContext() throws before the
     * fragment is attached. The fragment itself receives the list's click callbacks.
     */
    private val controller: PayCardController by lazy(NONE) {
        PayCardController(requireContext(), this@PayCardFragment)
    }

    private val animator: ViewAnimator by bindView(R.id.animator)

    private val error: ErrorView by bindView(R.id.errorView)

    private val recycler: RecyclerView by bindView(R.id.recyclerView)

    private val payCardVM: PayCardVM by viewModels { viewModelFactory }

    private val bPayCard: ProgressButton by bindView(R.id.payCard)

    /**
     * Throws IllegalStateException on first access when the bundle or the id is missing. A
     * fragment not built through newInstance therefore fails once the first load starts.
     */
    private val productID: String by lazy(NONE) {
        arguments?.getString(PRODUCT_ID)
            ?: error("BUMP_ID should be not null")
    }

    /**
     * Nullable, because newInstance may store a null ad id. The value is passed as it is to the
     * view model and the tracker.
     */
    private val adID: Long? by lazy(NONE) {
        arguments?.getLongOrNull(AD_ID)
    }

    internal val vasType: VasType by lazy(NONE) {
        (arguments?.getSerializable(VAS_TYPE) as? VasType)
            ?: error("VAS_NAME should be not null")
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so the error branch fires only when
     * arguments itself is null.
     */
    private val isInstallmentCards: Boolean by lazy(NONE) {
        arguments?.getBoolean(INSTALLMENT_CARDS)
            ?: error("INSTALLMENT_CARDS is null")
    }

    private val forceEmptyCards: Boolean by lazy(NONE) {
        arguments?.getBoolean(FORCE_EMPTY_CARDS)
            ?: error("FORCE_EMPTY_CARDS is null")
    }

    /**
     * Bundle.getInt returns 0 for a missing key, and setUpTitle treats 0 as no available cards.
     */
    private val availableCards: Int by lazy(NONE) {
        arguments?.getInt(AVAILABLE_CARDS)
            ?: error("AVAILABLE_CARDS is null")
    }

    lateinit var mediator: Mediator

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var bumpTracker: BumpTracker

    override fun onInject() {
        super.onInject()
        VasInjector.from(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pay_card, container, false)
    }

    /**
     * Tracking runs first. setUpRecycler then registers the state observer and starts the load,
     * before buttons, title and back handling are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bumpTracker.trackScreenOpened(vasType.key, adID, isInstallmentCards)
        setUpRecycler()
        setUpButtons()
        setUpTitle()
        setUpObservers()
    }

    /**
     * With installment cards and availableCards = 2, the installment cards title is used. With
     * installment and 0 cards, the plain installment title is used. Without installment, the card
     * title is used whatever the count. The title is set only if the activity implements
     * TitleHost.
     */
    private fun setUpTitle() {
        val title = when {
            isInstallmentCards && availableCards > 0 -> string.vas_pay_card_installment_cards_title
            isInstallmentCards -> string.vas_pay_card_installment_title
            else -> string.vas_pay_card_title
        }
        (activity as? TitleHost)?.setTitle(title)
    }

    private fun setUpObservers() {
        // Bound to viewLifecycleOwner, so the callback goes away with the view. While active, it
        // replaces default back handling with tracking followed by popping the parent manager's
        // back stack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            bumpTracker.trackBackPressed(vasType.key, isInstallmentCards)
            parentFragmentManager.popBackStack()
        }
    }

    private fun setUpRecycler() {
        recycler.adapter = controller.adapter
        recycler.setHasFixedSize(true)
        recycler.itemAnimator = null
        recycler.layoutManager = LinearLayoutManager(requireContext())

        // Registered before load is called, so handleState renders every state the load produces.
        payCardVM.state.observe(viewLifecycleOwner, ::handleState)

        recycler.addItemDecoration(VasOffsetItemDecorator(bottomOffset = 0))

        // The first open does not request a cache update.
        payCardVM.load(vasType, productID, adID, isInstallmentCards, updateCache = false, forceEmptyCards = forceEmptyCards)
    }

    /**
     * The pay button is shown only when the loaded state reports it is ready for paying. The IDLE
     * object shows the progress child.
     */
    internal fun handleState(state: PayCardVM.ScreenState) {
        when (state) {
            is PayCardVM.ScreenState.LoadedState -> {
                animator.showChild(R.id.content)
                controller.setItems(state.itemList)
                bPayCard.isVisible = state.isReadyForPaying
            }
            is PayCardVM.ScreenState.ErrorState -> {
                animator.showChild(R.id.errorView)
                error.setupError(state.exception)
            }
            PayCardVM.ScreenState.IdleState.IDLE -> animator.showChild(R.id.progress)
        }
    }

    // Switches the animator to the child with the given view id.
    private fun ViewAnimator.showChild(id: Int) {
        // indexOfFirst gives -1 when no child has the id. require runs only when that index
        // differs from displayedChild, so a missing id throws IllegalArgumentException instead of
        // setting -1. A child that is already shown is not set again.
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

    override fun onCardClick(item: CardData) = payCardVM.onCardClick(item)

    /**
     * With installment cards, this opens another PayCardFragment for the same product with
     * forceEmptyCards = true instead of paying. Otherwise it starts a plain card payment. When the
     * fragment is detached nothing runs, tracking included.
     */
    override fun onAdCardClick() {
        context?.let {
            if (isInstallmentCards) {
                openVasScreenOrThrow {
                    openPayCardFragment(productID, adID, isInstallmentCards, availableCards, true, vasType)
                }
            } else {
                payCardVM.payCard(
                    vasType,
                    adID,
                    productID,
                    PaymentType.CARD
                )
            }
            bumpTracker.trackAdCardClick(vasType.key, isInstallmentCards)
        }
    }

    /**
     * Pays with the installment type the user chose and tracks it by the enum constant's name.
     */
    override fun onInstallmentCardClick(paymentType: PaymentType) {
        payCardVM.payCard(
            vasType,
            adID,
            productID,
            paymentType
        )
        bumpTracker.trackInstallmentCardClick(vasType.key, paymentType.name, adID)
    }

    /**
     * Opens the help article in the in-app web view, and only while a context exists.
     */
    override fun onDetailsClick() {
        context?.let {
            startActivity(
                WebViewActivity.launch(
                    it,
                    "https://support.example/hc/ru/articles/4408543563281?utm_source=android&utm_medium=safetoken&utm_campaign=bump"
                )
            )
        }
    }

    override fun onTipClick() {
        showPayCardTipDialog()
    }

    /**
     * Tracking happens inside the openVasScreenOrThrow block, after the tip dialog is opened.
     */
    private fun showPayCardTipDialog() {
        openVasScreenOrThrow {
            openPayCardTipDialog()
            bumpTracker.trackTipClick(vasType.key)
        }
    }

    private fun setUpButtons() {
        // Each event is consumed once, and a null from getContentIfNotHandled ends the observer
        // without action.
        payCardVM.showErrorDialog.observe(viewLifecycleOwner) { event ->
            val error = event.getContentIfNotHandled() ?: return@observe
            // A VasException with details shows those details in a custom dialog. Any other error
            // opens the generic dialog.
            if (error is VasException && error.details != null) {
                openVasScreenOrThrow {
                    openCustomErrorDialog(error.details.toString())
                }
            } else {
                // Deferred with recycler.post so the dialog and its result listener are set up on
                // a later pass of the main thread.
                recycler.post {
                    openVasScreenOrThrow { openSomethingGoesWrongDialog() }
                    // Bound to viewLifecycleOwner. Selecting another payment pops this screen.
                    // Trying again clears the pay button's loading state so it can be pressed
                    // again.
                    parentFragmentManager.setFragmentResultListener(
                        "REQUEST_KEY_SOMETHING_GOES_WRONG",
                        viewLifecycleOwner
                    ) { _, bundle ->
                        when (bundle.getString("RESULT_KEY")) {
                            "ACTION_SELECT_ANOTHER_PAYMENT" -> parentFragmentManager.popBackStack()
                            "ACTION_TRY_AGAIN" -> bPayCard.setLoading(false)
                        }
                    }
                }
            }
        }
        payCardVM.showPaymentBottomSheet.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled() ?: return@observe
            // Launches the payment SDK's card form activity. The event content serves only as a
            // trigger.
            context?.let { it.startActivity(PaymentSdk.getCardFormIntent(it)) }
        }
        // Retry passes updateCache = true together with the forceEmptyCards argument given to this
        // screen.
        error.setOnRetryListener { payCardVM.load(vasType, productID, adID, isInstallmentCards, updateCache = true, forceEmptyCards = forceEmptyCards) }
        payCardVM.showPaymentSuccessfulDialog.observe(viewLifecycleOwner) { event ->
            val params = event.getContentIfNotHandled() ?: return@observe
            // Deferred like the error dialog. The success dialog gets the product id carried by
            // the event rather than this screen's productID.
            recycler.post {
                openVasScreenOrThrow {
                    openSuccessfulUpSaleDialog(vasType, params.productID)
                }
            }
        }
        // In this fragment, loading is cleared only by the try-again result in the generic error
        // path.
        bPayCard.setOnClickListener {
            bPayCard.setLoading(true)
            payCardVM.payCardToken(adID, productID, vasType)
            bumpTracker.trackPayClick(vasType.key, isInstallmentCards, adID)
        }
    }

    private fun openWebBepaidActivity(url: BepaidPayment.BepaidUrl) {
        openVasScreenOrThrow { openBepaidWebActivity(url) }
    }

    companion object {

        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val AD_ID = "AD_ID"

        private const val VAS_TYPE = "VAS_TYPE"

        private const val INSTALLMENT_CARDS = "IS_INSTALLMENT_CARDS"

        private const val AVAILABLE_CARDS = "AVAILABLE_CARDS"

        private const val FORCE_EMPTY_CARDS = "FORCE_EMPTY_CARDS"

        /**
         * Writes every key read lazily above. A null adID is stored as a null entry and reads back
         * as null.
         */
        fun newInstance(
            productID: String,
            adID: Long?,
            vasType: VasType,
            isInstallmentCard: Boolean,
            availableCards: Int,
            forceEmptyCards: Boolean
        ) = PayCardFragment().apply {
            arguments = bundleOf(
                PRODUCT_ID to productID,
                AD_ID to adID,
                VAS_TYPE to vasType,
                INSTALLMENT_CARDS to isInstallmentCard,
                AVAILABLE_CARDS to availableCards,
                FORCE_EMPTY_CARDS to forceEmptyCards
            )
        }
    }
}
