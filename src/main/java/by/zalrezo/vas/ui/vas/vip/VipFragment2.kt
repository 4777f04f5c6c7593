/*
 * Shows promotion options for one advert in a recycler, or goes straight to payment when the
 * arguments already name a product and an ad. Launch arguments are read lazily and passed to
 * VipVM2.load. Its State LiveData drives handleState, which switches a ViewAnimator between
 * progress, list and error children. VipController2 builds the list and reports clicks back
 * through its Listener; those clicks open screens inside openVasScreenOrThrow and report to
 * BumpTracker.
 */
package by.zalrezo.vas.ui.vas.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.mediator.api.VasFeatureApi.ComesFrom
import by.zalrezo.mediator.api.VasFeatureApi.ComesFrom.Kind
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R.string
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.VasInjector
import by.zalrezo.vas.ui.vas.bump.base.VasOffsetItemDecorator
import by.zalrezo.vas.ui.vas.openVasScreenOrThrow
import by.zalrezo.vas.ui.vas.vip.VipVM2.State
import by.zalrezo.vas.ui.vas.vip.adapter.VipController2
import er.TitleHost
import javax.inject.Inject
import jr.PaymentOptionCallbacks.HeaderClickData
import by.zalrezo.sharedmodels.entity.vas.VasType
import s6.optLong
import uq.BumpTracker
import by.zalrezo.re.mediator.Mediator

/**
 * Passes itself to VipController2 as the listener, so list clicks arrive in the on...Click
 * overrides below.
 */
internal class VipFragment2 : BaseFragment(), VipController2.Listener {

    private val animator: ViewAnimator by bindView(R.id.animator)

    private val recycler: RecyclerView by bindView(R.id.recycler)

    private val error: ErrorView by bindView(R.id.error)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: Mediator

    @Inject
    lateinit var bumpTracker: BumpTracker

    /**
     * The factory is injected in onInject, so vipVM must not be touched before injection; it is
     * first used in setUpRecycler.
     */
    private val vipVM: VipVM2 by viewModels(factoryProducer = { viewModelFactory })

    private val productID: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(PRODUCT_ID)
    }

    /**
     * Read through optLong, so it may be null; loadSingleProduct needs this and productID to be
     * non-null.
     */
    private val adID: Long? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.optLong(AD_ID)
    }

    private val listID: Long? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.optLong(LIST_ID)
    }

    /**
     * Bundle.getLong gives 0 when the key is missing or holds null, which newInstance stores for a
     * null count; the elvis only covers missing arguments.
     */
    private val similarAdsCount: Long by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getLong(KEY_SIMILAR_ADS) ?: 0L
    }

    /**
     * When null, setUpTitle picks the plain title and hides the dialog icon.
     */
    private val comesFrom: ComesFrom? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<ComesFrom>(KEY_COMES_FROM)
    }

    private val isDeliveryEnabled by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(KEY_DELIVERY_ENABLED) ?: false
    }

    private val vasType: VasType = VasType.VIP

    /**
     * Assigned in setUpRecycler before the state observer is registered, because handleState calls
     * setItems on it.
     */
    private lateinit var controller: VipController2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vip, container, false)
    }

    /**
     * loadSingleProduct runs first and may already open payment, yet the list is still set up and
     * loaded. setUpRecycler must stay ahead of anything that can reach handleState.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadSingleProduct()
        setUpRecycler()
        setUpTitle()
        setUpListeners()
    }

    /**
     * Fills the lateinit fields that vipVM's factory, setUpRecycler and the click handlers read.
     */
    override fun onInject() {
        super.onInject()
        VasInjector.provide(this).inject(this)
    }

    override fun onSyveTraClick() {
        // A click that arrives after detach has no context and is dropped.
        val context = context ?: return
        startActivity(WebViewActivity.openUrl(context, HOW_ORDER_URL))
    }

    override fun onReadMoreTipsClick() {
        val context = context ?: return
        startActivity(WebViewActivity.openUrl(context, HOW_TO_SUCCESSFULLY_URL))
    }

    /**
     * subType is non-null here, so openPaymentsFragment also records the bump, and withDelivery
     * keeps its default of true.
     */
    override fun onVipViewClick(productID: String, adID: Long, subType: String) {
        openPaymentsFragment(productID, adID, subType)
    }

    override fun onHeaderClick(data: HeaderClickData) {
        showBumpTipDialog(data.subCategory)
    }

    private fun loadSingleProduct() {
        val prId = productID
        val adId = adID
        // Example: productID "p1" with adID 42 opens payment with withDelivery false and no
        // tracking, since subType is null. If either value is null, nothing happens here.
        if (prId != null && adId != null) {
            /**
             * The product and the ad are already known, so open payment options immediately.
             */
            openPaymentsFragment(prId, adId, null, false)
        }
    }

    /**
     * Tracking runs inside the same block and only after openScreen, and only when a subType was
     * given.
     */
    private fun openPaymentsFragment(productId: String, adId: Long, subType: String?, withDelivery: Boolean = true) {
        openVasScreenOrThrow {
            openScreen(productId, adId, withDelivery, vasType = vasType, isDeliveryEnabled = isDeliveryEnabled)

            subType?.let {
                bumpTracker.trackBump(it, adId)
            }
        }
    }

    private fun showBumpTipDialog(subCategory: Long) {
        openVasScreenOrThrow {
            openBumpTipDialog(subCategory, vasType)
            bumpTracker.onBumpTipShown()
        }
    }

    private fun setUpListeners() {
        // Retry repeats the first load with the same arguments, except that the fourth argument is
        // true instead of false.
        error.setOnRetryListener { vipVM.load(vasType, adID, listID, true, comesFrom, isDeliveryEnabled, similarAdsCount) }
        // The callback is bound to the view lifecycle, so it is removed with the view. Back
        // records the event and then finishes the whole activity rather than popping this
        // fragment.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            bumpTracker.onBackPressed()
            activity?.finish()
        }
    }

    private fun setUpRecycler() {
        controller = VipController2(this, mediator)
        recycler.run {
            adapter = controller.adapter
            setHasFixedSize(true)
            addItemDecoration(VasOffsetItemDecorator(16, 0))
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Observing starts before load is called, so the observer sees every state the load emits.
        vipVM.state.observe(viewLifecycleOwner) {
            handleState(it)
        }
        vipVM.load(vasType, adID, listID, false, comesFrom, isDeliveryEnabled, similarAdsCount)
    }

    private fun handleState(state: State) {
        // Each Content state calls onContentShown again, so a reload reports it again.
        when (state) {
            is State.Content -> {
                animator.displayedChildById = R.id.recycler
                controller.setItems(state.items)
                bumpTracker.onContentShown(adID)
            }
            is State.Error -> {
                animator.displayedChildById = R.id.error
                error.setupError(state.error)
            }
            State.Loading -> animator.displayedChildById = R.id.progress
        }
    }

    private fun setUpTitle() {
        // A null comesFrom falls into the null branch. Creating and editing an advert share one
        // title.
        @StringRes val title = when (comesFrom?.kind) {
            null -> string.vas_vip_title
            Kind.ADVERT_INSERTION_CREATE, Kind.ADVERT_INSERTION_EDIT -> string.vas_ad_insertion_title
        }

        (activity as? TitleHost)?.setToolbarTitle(title, showXDialogIcon = comesFrom != null)
    }

    internal companion object {

        private const val HOW_ORDER_URL =
            "https://support.marketplace.example/hc/ru/articles/360019765637?utm_source=Web&utm_medium=HowDeliveryWorksLink&utm_campaign=3rdStepOfAdCreationFree"
        private const val HOW_TO_SUCCESSFULLY_URL =
            "https://support.marketplace.example/hc/ru/articles/360003117578-%D0%9A%D0%B0%D0%BA-%D0%BD%D0%B5-%D1%81%D1%82%D0%B0%D1%82%D1%8C-%D0%B6%D0%B5%D1%80%D1%82%D0%B2%D0%BE%D0%B9-%D0%BC%D0%BE%D1%88%D0%B5%D0%BD%D0%BD%D0%B8%D0%BA%D0%BE%D0%B2?utm_source=marketplace&utm_medium=android&utm_campaign=safety_ad_insertion"
        private const val LIST_ID = "LIST_ID"
        private const val AD_ID = "AD_ID"
        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val KEY_COMES_FROM = "KEY_COMES_FROM"
        private const val KEY_DELIVERY_ENABLED = "KEY_DELIVERY_ENABLED"
        private const val KEY_SIMILAR_ADS = "KEY_SIMILAR_ADS"

        /**
         * Null ids and product are stored as null values. A null similarAdsCount is read back as
         * 0.
         */
        fun newInstance(
            listId: Long?,
            adId: Long?,
            productID: String?,
            comesFrom: ComesFrom?,
            isDeliveryEnabled: Boolean,
            similarAdsCount: Long?,
        ): Fragment {
            return VipFragment2().apply {
                arguments = bundleOf(
                    LIST_ID to listId,
                    AD_ID to adId,
                    PRODUCT_ID to productID,
                    KEY_COMES_FROM to comesFrom,
                    KEY_DELIVERY_ENABLED to isDeliveryEnabled,
                    KEY_SIMILAR_ADS to similarAdsCount
                )
            }
        }
    }
}

/** Shows the child whose view ID is the given one; throws if the animator has no such child. */
private var ViewAnimator.displayedChildById: Int
    get() = getChildAt(displayedChild)?.id ?: View.NO_ID
    set(value) {
        // indexOfFirst gives -1 when no child has the ID. Example: with child 0 shown and an
        // unknown ID, -1 differs from 0, so require throws IllegalArgumentException. If the ID is
        // unknown but the shown child is already at the same index, nothing is reassigned. The
        // getter gives View.NO_ID when no child is shown.
        val index = children.indexOfFirst { it.id == value }
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $value not found." }
            displayedChild = index
        }
    }
