/*
 * Renders one advert screen and routes its user actions. On view creation the fragment reads its
 * arguments and analytics extras, takes an activity-scoped view model keyed by the advert id,
 * subscribes to its LiveData events and flows, and asks it to load the advert. Each view state
 * switches a ViewAnimator between progress, content, placeholder and error children, binds the
 * bottom button groups and the toolbar, and hands the item list to the epoxy controller. The
 * controller calls back into this fragment as its listener, and most callbacks either forward to
 * the view model or build an intent through the mediator. Activity result launchers feed edits,
 * date and price picks and basket pages back into reloads or refreshes. setupViewModel must run
 * before setUpGallery and before any click or callback, because all of them read adViewVM.
 */
package by.zalrezo.adview.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import adview.model.TextEntry as MessageTemplate
import by.zalrezo.adview.data.AdViewItem.PaymentLink
import ad.action.AdActionListener
import adview.model.VasRecommendationItem as VasRecommendation
import app.analytics9.getAnalyticsData
import app.analytics9.putAnalyticsData as attachAnalyticsData
import analytics.putAnalyticsData
import auth4.VerifyHandler as AuthorizationAndVerification
import auth4.LoginHandler as AuthorizationHandler
import app.ai.AiRepository as AuthorizationApi
import app.account.AccountInfo as AuthHelper
import promo3.AvPromo as BannerItem
import base.BaseFragmentShim
import basketbutton.AddToBasketListener
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.adview.R
import by.zalrezo.adview.analytics.AdViewTracker
import by.zalrezo.adview.data.AdViewItem
import adview.injection.AdViewDependencies
import adview.injection.DaggerAdViewComponent
import by.zalrezo.adview.sdui.data.UiAction
import by.zalrezo.adview.ui.action.entity.ActionBump
import by.zalrezo.adview.ui.action.entity.ActionEdit
import by.zalrezo.adview.ui.action.entity.AdActionItem
import by.zalrezo.adview.ui.action.entity.AdActionType
import by.zalrezo.adview.ui.adapter.AVEpoxyController
import by.zalrezo.adview.ui.zenvevel.ZenvevelActivity
import by.zalrezo.adview.ui.data.BookingCancellationItem
import by.zalrezo.adview.ui.data.ServiceLabel
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderBlock
import by.zalrezo.basket.BasketRepository
import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.core.android.ktx.isAlive
import by.zalrezo.core.android.utils.Android
import by.zalrezo.mediator.api.AdvertViewFeatureApi
import by.zalrezo.mediator.api.PhoneFeatureApi
import by.zalrezo.mediator.api.RatingsFeatureApi
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.widget.BasketCounterWidget
import by.zalrezo.re.ui.R as ReR
import by.zalrezo.re.ui.widget.button.AddToBasketButton
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialog
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment as InfoDialog
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.ui.widget.halva.InstallmentView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R as ResourcesR
import by.zalrezo.sharedmodels.entity.SpanContent
import by.zalrezo.sharedmodels.entity.vas.VasSourceScreen
import by.zalrezo.subscriptions.exceptions.FollowUserException
import feedback2.ReviewData as CarouselItem
import androidx.core.content.ContextCompat as ColorCompat
import com.airbnb.epoxy.EpoxyVisibilityTracker
import dependencies.findComponentDependencies
import preferences.AppPreferencesCheck
import infosheet.PriceInfoBottomSheet
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import by.zalrezo.re.core.backend.BackendUrls
import app.network2.UrlConfig
import app.device.LocaleSource
import logging.ErrorLogger
import adview.action.sheet.ManagementAdSheetFragment
import app.mediator.FeatureProvider as MediatorApi
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.re.ui.widget.snackbar.Snackbar as SnackbarFactory
import app.format2.SpanFormatter
import app.theme.tokens.ZalrezoTheme as AppTheme
import tooltip.ToolTipShim
import analytics.AnalyticsTracker
import analytics.events2.BumpAdClickEvent as AdViewPromoClickEvent
import analytics.events2.PromotionAdClickEvent as AdViewPromotionEvent
import androidx.compose.runtime.Composable
import androidx.lifecycle.Observer
import s9.ModalDialogBottomSheetFragment
import by.zalrezo.adview.sdui.ui.ktx.toJson
import by.zalrezo.adview.ui.compose.AdViewGalleryScreen
import by.zalrezo.adview.ui.compose.AdViewPlaceholder
import kotlin.jvm.internal.FunctionAdapter
import app.priratro.render.UiEvent

/**
 * Acts as the listener for the epoxy controller, for the action sheet and for the add-to-basket
 * button, so one instance receives list item, sheet and basket callbacks.
 */
class AdViewFragment : BaseFragmentShim(), AVEpoxyController.AdViewListener, AdActionListener, AddToBasketListener {

    /**
     * Used with the activity as the ViewModelStoreOwner, so the view model outlives this
     * fragment's view and is shared with anything in the same activity that asks for the same key.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The injected fields below are filled by inject(); reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var mediator: MediatorApi
    @Inject lateinit var adViewTracker: AdViewTracker
    @Inject lateinit var authorization: AuthorizationHandler
    @Inject lateinit var authorizationAndVerification: AuthorizationAndVerification
    @Inject lateinit var helper: AuthHelper
    @Inject lateinit var authorizationApi: AuthorizationApi
    @Inject lateinit var basketRepository: BasketRepository
    @Inject lateinit var tracker: AnalyticsTracker
    /**
     * Its isVariantTwo flag is handed to the epoxy controller when the controller is first built,
     * so later changes to the flag do not reach an existing controller.
     */
    @Inject lateinit var favoritesApiVersionHelper: AppPreferencesCheck
    @Inject lateinit var appLocale: LocaleSource

    /**
     * Assigned only in setupViewModel under the key "advert_vm:<adId>". Two screens for different
     * adverts in one activity get separate instances, while a recreated view for the same advert
     * reuses the one that is already loaded. If setupViewModel returned early because there was no
     * activity, every later read throws.
     */
    private lateinit var adViewVM: AdViewVM

    /**
     * Kept so the galleryState observer can enable back handling only while the gallery overlay is
     * open; the rest of the time back presses fall through to the activity.
     */
    private var onBackCallback: OnBackPressedCallback? = null

    /**
     * Holds the last unfollow dialog so that a second unfollow event does not stack another dialog
     * while the first is still showing.
     */
    private var dialog: Dialog? = null

    /**
     * One-shot flag: set from the arguments on each view creation and cleared the first time the
     * promotion sheet opens automatically.
     */
    private var isShowPromoSheet = false

    /**
     * These delegates resolve views from the fragment's inflated layout, so they can only be read
     * between onViewCreated and the destruction of the view.
     */
    private val animator: ViewAnimator by bindView(R.id.animator)
    private val error: ErrorView by bindView(ReR.id.error)
    private val recycler: RecyclerView by bindView(R.id.recycler)
    val managementGroup: Group by bindView(R.id.managementGroup)
    val bookingGroup: Group by bindView(R.id.bookingGroup)
    val communicationGroup: Group by bindView(R.id.communicationGroup)
    val call: ProgressButton by bindView(R.id.btnCall)
    val booking: Button by bindView(R.id.btnBooking)
    val legacyBookingProgress: View by bindView(R.id.legacyBookingProgress)
    val sendMessage: Button by bindView(R.id.btnMessage)
    val addToBasket: AddToBasketButton by bindView(R.id.b_adview_add_to_basket)
    val floatingBuyButtonContainer: View by bindView(R.id.floatingBuyButtonContainer)
    val manage: Button by bindView(R.id.btnManage)
    val promote: Button by bindView(R.id.btnPromote)
    val replyTime: TextView by bindView(R.id.replyTime)
    /**
     * root and content both resolve to R.id.content: ConstraintSet edits go through content, while
     * buy-button transitions run on root's parent.
     */
    val root: ConstraintLayout by bindView(R.id.content)
    val bookingPrice: TextView by bindView(R.id.bookingPrice)
    val title: TextView by bindView(R.id.tv_title)
    val toolbar: View by bindView(R.id.toolbar)
    private val ivBack: View by bindView(R.id.iv_back)
    val ivBasket: BasketCounterWidget by bindView(R.id.iv_basket)
    val ivShare: View by bindView(R.id.iv_share)
    val bookingPeriod: TextView by bindView(R.id.bookingPeriod)
    val bookingEditImage: ImageView by bindView(R.id.bookingEditImage)
    val bookingProgress: View by bindView(R.id.bookingProgress)
    val content: ConstraintLayout by bindView(R.id.content)
    /**
     * Compose host for the full-screen gallery; it stays GONE unless the view model exposes
     * gallery data.
     */
    val gallery: ComposeView by bindView(R.id.gallery)
    val placeholderNew: ComposeView by bindView(R.id.placeholder_new)

    /**
     * Built on first access, which is setUpRecycler, and only from the main thread because of NONE
     * mode. It captures requireContext(), so first access needs an attached fragment, and it takes
     * origin and originListName as they stand at that moment.
     */
    val epoxyController by lazy(LazyThreadSafetyMode.NONE) {
        AVEpoxyController(
            this,
            adViewTracker,
            origin,
            originListName,
            requireContext(),
            appLocale,
            favoritesApiVersionHelper.isVariantTwo
        )
    }

    /**
     * Fails on first read with IllegalStateException carrying the message below when the arguments
     * lack the id. Later calls use adId.toLong(), so they also need the id to be numeric.
     */
    private val adId: String by lazy(LazyThreadSafetyMode.NONE) {
        checkNotNull(arguments?.getString(KEY_AD_ID)) { "AdID (ListID) is a required field!" }
    }
    /**
     * Optional booking price from the opener; bindBooking and the date-edit clicks use it when the
     * loaded advert has no price of its own.
     */
    val bookingPriceArg: AdvertViewFeatureApi.BookingPrice? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<AdvertViewFeatureApi.BookingPrice>(KEY_AD_PRICE)
    }
    /**
     * Read only by updateToolbar for the placeholder state. The error and content states always
     * show the share icon.
     */
    private val hideShareButton: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(KEY_AD_HIDE_SHARE_BUTTON_AND_FIND_ON_ZALREZO) ?: false
    }
    /**
     * These values come from the analytics extras attached to this screen and stay null when an
     * extra is absent. They are read once and cached, so later changes to the extras are not seen.
     */
    val searchUid: String? by lazy(LazyThreadSafetyMode.NONE) {
        getAnalyticsData()?.getValue("SEARCH_UID")
    }
    /**
     * Parsed leniently: "7" gives 7, while a blank or non-numeric value gives null instead of
     * throwing.
     */
    val listingPosition: Int? by lazy(LazyThreadSafetyMode.NONE) {
        getAnalyticsData()?.getValue("LISTING_POSITION")?.toIntOrNull()
    }
    val rank: String? by lazy(LazyThreadSafetyMode.NONE) {
        getAnalyticsData()?.getValue("RANK")
    }
    val totalRank: String? by lazy(LazyThreadSafetyMode.NONE) {
        getAnalyticsData()?.getValue("TOTAL_RANK")
    }
    val blockName: String? by lazy(LazyThreadSafetyMode.NONE) {
        getAnalyticsData()?.getValue("BLOCK_NAME")
    }
    val pageNumber: String? by lazy(LazyThreadSafetyMode.NONE) {
        getAnalyticsData()?.getValue("PAGE_NUMBER")
    }
    val filterQuery: String? by lazy(LazyThreadSafetyMode.NONE) {
        getAnalyticsData()?.getValue("FILTER_QUERY")
    }
    val origin: String? by lazy(LazyThreadSafetyMode.NONE) {
        getAnalyticsData()?.getValue("ORIGIN")
    }
    val originListName: String? by lazy(LazyThreadSafetyMode.NONE) {
        getAnalyticsData()?.getValue("ORIGIN_LISTNAME")
    }
    val personalRecommendationDate: String? by lazy(LazyThreadSafetyMode.NONE) {
        getAnalyticsData()?.getValue("PERSONAL_RECOMMENDATION_GENERATION_DATE")
    }

    /**
     * Bundles the listing context into one object that is passed to loading, phone analytics and
     * favourite calls. Reading it forces every analytics value above to load.
     */
    val analytics: AdViewVM.ScreenAnalytics by lazy(LazyThreadSafetyMode.NONE) {
        AdViewVM.ScreenAnalytics(
            searchUid,
            listingPosition,
            filterQuery,
            origin,
            originListName,
            rank,
            totalRank,
            blockName,
            pageNumber,
            personalRecommendationDate
        )
    }

    /**
     * The launchers are registered as field initializers, so registration happens before the
     * fragment reaches STARTED, which registerForActivityResult requires. Here an OK result starts
     * the edit flow again through onEditClick, which includes verification.
     */
    private val finishLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onEditClick()
        }
    }

    /**
     * Launched from confirmEvents with the date filter screen; its result carries the chosen price
     * and dates back into updatePriceResult.
     */
    private val priceLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        updatePriceResult(result)
    }

    /**
     * An OK result rebuilds the list models and reloads the advert; any other result changes
     * nothing.
     */
    private val cartLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onEditResult(it)
    }

    /**
     * Used for basket web pages. The result code is ignored, so any return refreshes the basket
     * items.
     */
    private val webLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::updateBasketItems
    )

    /**
     * Argument keys shared by newInstance and the lazy readers above; a key changed on one side
     * only makes the matching reader see a missing value.
     */
    companion object {
        private const val KEY_AD_ID = "ad_id"

        private const val KEY_AD_HIDE_SHARE_BUTTON_AND_FIND_ON_ZALREZO =
            "ad_hide_share_button_and_find_on_zalrezo"

        private const val KEY_AD_SHOW_PROMO_SHEET = "AD_SHOW_PROMO_SHEET"

        private const val KEY_AD_PRICE = "AD_PRICE"

        // Opened by the positive button of the safe-deal dialog in onLanvoMexClick.
        private const val SAFE_DEAL_SUPPORT_URL =
            "https://support.example/hc/ru/articles/360006602178?utm_source=Android&utm_medium=SDLinkSeller&utm_campaign=AVpopup"

        // The values go into the arguments Bundle instead of fields, so they survive when the
        // system recreates the fragment.
        fun newInstance(
            adId: String,
            hideShareButtonAndFindOnZalrezo: Boolean,
            showPromoSheet: Boolean,
            bookingPrice: AdvertViewFeatureApi.BookingPrice?
        ): AdViewFragment {
            val bundle = Bundle().apply {
                putString(KEY_AD_ID, adId)
                putBoolean(KEY_AD_HIDE_SHARE_BUTTON_AND_FIND_ON_ZALREZO, hideShareButtonAndFindOnZalrezo)
                putBoolean(KEY_AD_SHOW_PROMO_SHEET, showPromoSheet)
                // A null price is stored as a null Parcelable, so bookingPriceArg reads back null.
                putParcelable(KEY_AD_PRICE, bookingPrice)
            }
            return AdViewFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The dependencies map must hold an AdViewDependencies entry, otherwise the cast fails
     * before injection.
     */
    override fun inject() {
        // Runs the base injection first, then builds this feature's component from the
        // dependencies map.
        super.inject()
        // injectAdView fills every @Inject field of this fragment from the component built here.
        DaggerAdViewComponent.builderFactory()
            .create(findComponentDependencies()[AdViewDependencies::class.java] as AdViewDependencies)
            .injectAdView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the invalidateOptionsMenu call in bindContentState leads the host to rebuild
        // this fragment's menu.
        setHasOptionsMenu(true)
        // The page load trace starts here, before the view or the view model exist, so it also
        // covers inflation and the first load.
        adViewTracker.startPageLoadTrace()
    }

    /**
     * Inflated with attachToRoot false; the container only supplies the layout parameters.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.adview_fragment_ad_view, container, false)

    /**
     * The setup order matters: setupViewModel assigns adViewVM, and setUpGallery's composition
     * reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read again on every view creation, so a recreated view re-arms the automatic promotion
        // sheet from the arguments.
        isShowPromoSheet = arguments?.getBoolean(KEY_AD_SHOW_PROMO_SHEET) ?: false

        setUpToolbar()
        setupViewModel()
        setUpRecycler()
        setUpClickListeners()
        setUpGallery()

        // Starts disabled. The galleryState observer turns it on while gallery data exists, so
        // back clears that state instead of leaving the screen.
        val callback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                adViewVM.clearPlaceholderState()
            }
        }

        // Tied to the view lifecycle, so the dispatcher drops the callback when the view is
        // destroyed and a new view registers a new one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
        onBackCallback = callback
    }

    override fun onStop() {
        // Loading is cancelled before the base onStop, so a screen in the background stops its
        // work. Returning to it does not reload on its own.
        adViewVM.cancelLoading()
        super.onStop()
    }

    fun setUpRecycler() {
        // A grid of the controller's span count (one column: no model sets a span of its own), spans from its lookup.
        recycler.layoutManager =
            GridLayoutManager(context, epoxyController.spanCount).also { it.spanSizeLookup = epoxyController.spanSizeLookup }
        // The adapter comes from the controller, which rebuilds models when setItems is called in
        // onStateChanged.
        recycler.adapter = epoxyController.adapter
        // Attaching the visibility tracker lets epoxy models get visibility events as the list
        // scrolls.
        EpoxyVisibilityTracker().attach(recycler)
    }

    fun setupViewModel() {
        // Without an activity nothing is observed and adViewVM stays unset, which leaves the
        // screen inert.
        val activity = activity ?: return

        // The key contains the advert id, so each advert in the same activity gets its own view
        // model instance.
        adViewVM = ViewModelProvider(activity, viewModelFactory).get("advert_vm:$adId", AdViewVM::class.java)

        // Each wrapped event is read through getContentIfNotHandled; a null message still shows a
        // dialog, with the general error text.
        adViewVM.getMessageEvents().observe(viewLifecycleOwner) { showError(it.getContentIfNotHandled()) }
        adViewVM.errorEvents.observe(viewLifecycleOwner) { onTransErrorEvent(it) }
        adViewVM.messageButtonEnabledEvent().observe(viewLifecycleOwner) {
            // When the content reads back as null the button is enabled, so a repeated delivery
            // never leaves messaging disabled.
            sendMessage.isEnabled = it.getContentIfNotHandled() ?: true
        }
        // The manage button is only armed here; showManageSheet reads the current action list at
        // tap time.
        adViewVM.secondaryActions.observe(viewLifecycleOwner) { onManageActionsLoaded() }
        adViewVM.primaryActions.observe(viewLifecycleOwner) { onPromotionActionsLoaded(it) }
        adViewVM.advertState.observe(viewLifecycleOwner) { onStateChanged(it) }
        // Any non-null basket event opens the basket through the same path as the basket button.
        adViewVM.basketEvents.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == null) return@observe
            onBasketClick()
        }
        adViewVM.favoriteTooltipEvent().observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                showFavoriteTooltip()
            }
        }
        adViewVM.getFavoriteDialogEvent().observe(viewLifecycleOwner) { onConversationEvent(it) }
        // The profile intent carries the search id and the current advert's category, which stays
        // null before an advert is loaded.
        adViewVM.userProfileEvent().observe(viewLifecycleOwner) { event ->
            val userId = event.getContentIfNotHandled() ?: return@observe
            val context = context ?: return@observe
            startActivity(
                mediator.userProfileNavigator.createProfileIntent(context, userId).putAnalyticsData {
                    put("SEARCH_UID", searchUid)
                    put("CATEGORY", adViewVM.getCurrentAdvert()?.categoryId?.toString())
                }
            )
        }
        // Shows the follow confirmation snackbar. make may return null, and then nothing is shown.
        adViewVM.actionEvents.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == null) return@observe
            SnackbarFactory.make(view, getString(ResourcesR.string.adview_follow_info), 0)?.show()
        }
        adViewVM.unfollowEvent().observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                showUnfollowDialog()
            }
        }
        // Phone data from the view model goes to showPhones, which opens the phone flow with
        // analytics.
        adViewVM.checkedEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showPhones(it) }
        }
        // The call button's progress indicator follows this LiveData.
        adViewVM.bookingVisible.observe(viewLifecycleOwner) { call.setProgressVisible(it) }
        // Leaves the advert: it opens the main cards screen and finishes the host, and only while
        // that activity is still alive.
        adViewVM.getExitEvents().observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                val currentActivity = this.activity
                if (currentActivity != null && currentActivity.isAlive()) {
                    this.activity?.let {
                        startActivity(mediator.cards.createIntent(it))
                        it.finish()
                    }
                }
            }
        }
        // A shop event opens the owner's profile for data.userId without analytics extras.
        adViewVM.shopEvent().observe(viewLifecycleOwner) { event ->
            val data = event.getContentIfNotHandled() ?: return@observe
            val context = context ?: return@observe
            startActivity(mediator.userProfileNavigator.createProfileIntent(context, data.userId))
        }
        // Opens the advert link screen with its id and booking flag for the complaint flow.
        adViewVM.complaintEvents.observe(viewLifecycleOwner) { event ->
            val advert = event.getContentIfNotHandled() ?: return@observe
            context?.let { startActivity(mediator.adLinkNavigator.createIntent(it, advert.adLink, advert.adId, advert.isBooking)) }
        }
        // a guest's favourite, message, complaint or follow tap asks them to sign in first
        adViewVM.loginRequiredEvent.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { authorization.login({}) } }
        // isEditing is passed to the date filter screen; its result comes back through
        // priceLauncher to updatePriceResult.
        adViewVM.confirmEvents.observe(viewLifecycleOwner) { event ->
            val isEditing = event.getContentIfNotHandled() ?: return@observe
            val context = context ?: return@observe
            priceLauncher.launch(mediator.dateFilterNavigator.createIntent(context, isEditing))
        }
        // The share link opens in the in-app web view through openUrl.
        adViewVM.shareLinkEvent.observe(viewLifecycleOwner, ::openUrl)
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again with a new view.
        adViewVM.openMessagesFlow()
            .onEach { openMessagesScreen ->
                context?.let {
                    it.startActivity(
                        mediator.messagingFeature.createConversationIntent(
                            it,
                            openMessagesScreen.conversationId
                        )
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The ratings gallery gets the images, the selected index and the analytics parameters
        // from the event.
        adViewVM.getGalleryEvent().observe(viewLifecycleOwner) { event ->
            val data = event.getContentIfNotHandled() ?: return@observe
            val context = context ?: return@observe
            startActivity(
                mediator.ratingsFeatureApi.gallery(
                    context,
                    data.imgs,
                    data.selected,
                    RatingsFeatureApi.FeedbackGallerySource.AD_VIEW
                ).attachAnalyticsData(data.analyticsParams)
            )
        }
        // The opener's booking price is passed before loadAdvert, so it is available while the
        // advert loads.
        adViewVM.onBookingPriceLoaded(bookingPriceArg)
        adViewVM.loadAdvert(adId, analytics)
        // The same LiveData drives the Compose gallery. Non-null data shows the overlay and
        // enables back handling, and null hides it and disables the callback.
        adViewVM.galleryState().observe(viewLifecycleOwner) { data ->
            onBackCallback?.isEnabled = data != null
            gallery.visibility = if (data == null) View.GONE else View.VISIBLE
        }
    }

    /**
     * The composition observes galleryState itself and renders nothing while it is null, so the
     * content and the view's visibility change together.
     */
    fun setUpGallery() {
        gallery.setContent {
            val data = adViewVM.galleryState().observeAsState().value
            if (data != null) {
                AppTheme {
                    GalleryScreenContent(data, this).Content()
                }
            }
        }
    }

    /**
     * Called on each Placeholder state, and each call replaces the previous composition of
     * placeholderNew.
     */
    private fun setUpPlaceholder() {
        val isVariantTwo = favoritesApiVersionHelper.isVariantTwo
        placeholderNew.setContent {
            val state = adViewVM.advertState.observeAsState()
            // Any other state renders an empty composition, which keeps the placeholder blank
            // while another animator child is shown.
            if (state.value != null && state.value is AdViewVM.ViewState.Placeholder) {
                AppTheme {
                    AdViewPlaceholder(
                        data = state.value as AdViewVM.ViewState.Placeholder,
                        onItemClick = { advert ->
                            advert?.let {
                                adViewVM.onDeactivatedSimilarAdvertClicked(it)
                                context?.let { ctx -> startActivity(mediator.advertViewFeatureApi.createAdvertIntent(ctx, it.id)) }
                            }
                        },
                        onFavoriteClick = { advert -> advert?.let { onFavoriteClick(it) } },
                        onFindOnZalrezoClick = { openMainScreen() },
                        onSimilarAdvertsViewed = { adViewVM.trackSimilarAdsDeactivated() },
                    )
                }
            }
        }
    }

    fun setUpClickListeners() {
        // Default retry reload; an Error state for a failed follow replaces it in onStateChanged.
        error.setOnRetryListener { adViewVM.loadAdvert(adId, analytics) }
        // The footer call button only reports to the view model with the FOOTER source; the phone
        // list itself is shown from checkedEvents in showPhones.
        call.setOnClickListener { adViewVM.postPhoneAnalytics(PhoneFeatureApi.PhoneSource.FOOTER, analytics) }
        sendMessage.setOnClickListener { adViewVM.onMessageClick(searchUid, AdViewVM.ConversationClickSource.ADVIEW) }
        // The booking button goes through openBooking, which asks a guest to sign in first.
        booking.setOnClickListener { openBooking() }
    }

    fun setUpToolbar() {
        // Back in the toolbar finishes the whole host activity and skips the gallery back
        // callback.
        ivBack.setOnClickListener {
            activity?.finish()
        }
        ivShare.setOnClickListener { adViewVM.onShareClick(context) }
        // Outside an attached context the tint is null.
        ivBasket.setTint(context?.let { ColorCompat.getColor(it, ReR.color.primary_text) })
        ivBasket.setFrom(BasketCounterWidget.BasketCounterSource.BasketCounterSourceNone)
        // The basket page opens through webLauncher, so returning from it refreshes the basket
        // items.
        ivBasket.setListener { basketID ->
            val context = context ?: return@setListener
            val intent = WebViewActivity.createIntent(context, basketRepository.getBasketLink(basketID), false)
            webLauncher.launch(intent)
        }
    }

    /**
     * The visibility is only written when it really changes, which avoids needless layout passes
     * on repeated callbacks.
     */
    override fun onManagementVisibilityChanged(isVisible: Boolean) {
        if (isVisible != (managementGroup.visibility == View.VISIBLE)) {
            managementGroup.visibility = if (!isVisible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Only bump actions are tracked here, with the action type in lower case (MANAGE gives
     * "manage"). Every action is then passed on to the view model.
     */
    override fun onAdAction(item: AdActionItem, actionType: AdActionType) {
        if (item == ActionBump) {
            val sourceName = VasSourceScreen.AD_VIEW.sourceName
            tracker.track(
                AdViewPromoClickEvent(
                    "ad-view",
                    sourceName,
                    adId.toLong(),
                    true,
                    actionType.name.lowercase()
                )
            )
        }
        adViewVM.handleAdAction(context, item, actionType)
    }

    /**
     * Each state picks the animator child to show and its bindings; updateToolbar then runs for
     * every state.
     */
    private fun onStateChanged(viewState: AdViewVM.ViewState) {
        when (viewState) {
            is AdViewVM.ViewState.Content -> {
                // The delayed transition animates the reply-time label's appearance only when
                // there is text to show.
                if (!viewState.replyTime.isNullOrBlank()) {
                    TransitionManager.beginDelayedTransition(content)
                    replyTime.text = viewState.replyTime
                }
                replyTime.visibility = if (!viewState.replyTime.isNullOrBlank()) View.VISIBLE else View.GONE
                replyTime.text = viewState.replyTime
                bindContentState(viewState)
                bindAdverts(viewState.advertItems)

                // The controller gets the same list that bindAdverts has just scanned for the
                // buy-button promo.
                epoxyController.setItems(viewState.advertItems)

                animator.showChild(R.id.content)
                title.text = viewState.advert.subject
            }
            is AdViewVM.ViewState.Idle -> {
                // Idle shows the shared progress child; updateToolbar also hides the toolbar for
                // this state.
                animator.showChild(ReR.id.progress)
            }
            is AdViewVM.ViewState.Placeholder -> {
                setUpPlaceholder()
                animator.showChild(R.id.placeholder_new)
            }
            is AdViewVM.ViewState.Error -> {
                // The error view is set up from the exception when there is one. A failed follow
                // makes retry run the follow again, and any other failure makes retry reload the
                // advert.
                animator.showChild(ReR.id.error)
                viewState.exception?.let { error.setupError(it) }
                if (viewState.exception is FollowUserException) {
                    error.setOnRetryListener { adViewVM.onFollowClick() }
                } else {
                    error.setOnRetryListener { adViewVM.loadAdvert(adId, analytics) }
                }
            }
        }

        updateToolbar(viewState)
    }

    // Switches only when the child is not shown yet; a missing child fails at that point.
    private fun ViewAnimator.showChild(@IdRes id: Int) {
        // indexOfFirst gives -1 for a missing id. With children [progress, content, error], asking
        // for content gives index 1.
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

    /**
     * The branches take priority in order: e-commerce adverts show only the basket button, the
     * viewer's own adverts show management, and anyone else's adverts show communication and
     * booking.
     */
    fun bindContentState(viewState: AdViewVM.ViewState.Content) {
        if (viewState.isEcomAdvert) {
            managementGroup.visibility = View.GONE
            communicationGroup.visibility = View.GONE
            bookingGroup.visibility = View.GONE
            addToBasket.visibility = View.VISIBLE
        } else if (viewState.isMyAdvert) {
            // Management buttons stay hidden while the list contains an owner notice item.
            managementGroup.visibility =
                if (viewState.advertItems.none { it is AdViewItem.OwnerNotice }) View.VISIBLE else View.GONE
            communicationGroup.visibility = View.GONE
            bookingGroup.visibility = View.GONE
        } else {
            managementGroup.visibility = View.GONE
            communicationGroup.visibility = View.VISIBLE
            bookingGroup.visibility = View.VISIBLE
            bindButtonsLayout(viewState)
            bindBooking(viewState.bookingData)
        }
        // The content state can change the menu, so the host is asked to rebuild it.
        activity?.invalidateOptionsMenu()
    }

    /**
     * The price text comes first from the loaded booking data, then from the opener's price
     * argument, and last from the formatted fallback string around bookingPriceText.
     */
    fun bindBooking(bookingData: AdViewVM.BookingData) {
        booking.visibility = if (bookingData.isBookingVisible) View.VISIBLE else View.GONE
        bookingPrice.text = if (bookingData.hasBookingPrice()) {
            bookingData.bookingPriceText
        } else if (bookingPriceArg?.price != null) {
            bookingPriceArg?.price
        } else {
            getString(ResourcesR.string.adview_booking_price, bookingData.bookingPriceText)
        }
        // the price and the dates show for an advert that takes bookings; the price line only with a price
        val periodVisible = bookingData.isBookingVisible && bookingData.bookingPeriodText != null
        // The price line needs the dates and either price. For example, a visible booking with
        // dates but no price from either source hides the price and keeps the dates.
        bookingPrice.visibility = if (periodVisible && (bookingData.hasBookingPrice() || bookingPriceArg?.price != null)) View.VISIBLE else View.GONE
        bookingPeriod.visibility = if (periodVisible) View.VISIBLE else View.GONE
        bookingEditImage.visibility = View.GONE
        bookingEditImage.visibility = if (periodVisible) View.VISIBLE else View.GONE
        // A null period text keeps whatever the label already showed.
        bookingPeriod.text = bookingData.bookingPeriodText ?: bookingPeriod.text
        // Only one progress view ever shows: the new booking flow uses bookingProgress, and the
        // older flow uses legacyBookingProgress.
        if (bookingData.isNewBookingFlow) {
            bookingProgress.visibility = if (!bookingData.isBookingInProgress) View.GONE else View.VISIBLE
            legacyBookingProgress.visibility = View.GONE
        } else {
            legacyBookingProgress.visibility = if (!bookingData.isBookingInProgress) View.GONE else View.VISIBLE
            bookingProgress.visibility = View.GONE
        }
        // The listeners are set again on each bind, so they always act on the current opener's
        // price and period.
        bookingEditImage.setOnClickListener { onBookingPriceClick() }
        bookingPeriod.setOnClickListener { onBookingPriceClick() }
    }

    /**
     * The constraints are rebuilt from the current layout on each bind. Without a call button, the
     * message, booking and legacy progress views start at the parent with 16dp; with one, they
     * start at the guideline with 6dp.
     */
    fun bindButtonsLayout(viewState: AdViewVM.ViewState.Content) {
        if (viewState.isWriteMessageAvailable || !viewState.bookingData.isNewBookingFlow) {
            val startId = if (!viewState.isCallVisible) ConstraintSet.PARENT_ID else R.id.guideline
            val margin = if (!viewState.isCallVisible) Android.dpToPxInt(16) else Android.dpToPxInt(6)
            val set = ConstraintSet()
            set.clone(content)
            set.setMargin(R.id.btnMessage, ConstraintSet.START, margin)
            set.connect(R.id.btnMessage, ConstraintSet.START, startId, ConstraintSet.START)
            set.setMargin(R.id.btnBooking, ConstraintSet.START, margin)
            set.connect(R.id.btnBooking, ConstraintSet.START, startId, ConstraintSet.START)
            set.setMargin(R.id.legacyBookingProgress, ConstraintSet.START, margin)
            set.connect(R.id.legacyBookingProgress, ConstraintSet.START, startId, ConstraintSet.START)
            // the call button beside the message button ends at the guideline again (a state without it widened it)
            if (viewState.isWriteMessageAvailable) set.connect(R.id.btnCall, ConstraintSet.END, R.id.guideline, ConstraintSet.START, Android.dpToPxInt(6))
            // applyTo writes the cloned set back, so the constraints from earlier binds stay in
            // place unless this bind overrides them.
            set.applyTo(content)
        }
        // When there is a call button but no message button, in the older booking flow, the call
        // button stretches to the parent end with a 16dp margin.
        if (!viewState.isWriteMessageAvailable && viewState.isCallVisible && !viewState.bookingData.isNewBookingFlow) {
            val set = ConstraintSet()
            set.clone(content)
            set.connect(R.id.btnCall, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.setMargin(R.id.btnCall, ConstraintSet.END, Android.dpToPxInt(16))
            set.applyTo(content)
        }
        // Visibility is set after the constraints, so a hidden button keeps its constraints for
        // the next bind.
        sendMessage.visibility = if (viewState.isWriteMessageAvailable) View.VISIBLE else View.GONE
        call.visibility = if (!viewState.isCallVisible) View.GONE else View.VISIBLE
    }

    fun bindAdverts(adverts: List<AdViewItem>) {
        // Only the first buy-button promo item binds the button; a list without one leaves its
        // previous state untouched.
        adverts.filterIsInstance<AdViewItem.BuyButtonPromo>()
            .firstOrNull()
            ?.let {
                addToBasket.setIsActive(it.data.isBuyButtonActive)
                // An inactive button always shows 0, for example basketCount 3 with
                // isBuyButtonActive false shows 0.
                addToBasket.setCounter(if (it.data.isBuyButtonActive) it.data.basketCount else 0L)
                addToBasket.setIsLoading(it.data.isLoading)
                addToBasket.setListener(object : AddToBasketButton.ButtonActionListener {
                    // One less in the basket; the last one leaves it.
                    override fun onMinusClick() {
                        // With no current advert the tap does nothing.
                        adViewVM.getCurrentAdvert()?.let { basketRepository.removeFromBasket(it.id, it.analyticsData) }
                    }
                    override fun onPlusClick() = onAddToBasketClick()
                    override fun onGoToBasketClick() = onBasketClick()
                })
            }
    }

    /**
     * Content sets its title in onStateChanged, so here it only shows the toolbar and share icon.
     * Error and Placeholder replace the title with fixed strings.
     */
    fun updateToolbar(viewState: AdViewVM.ViewState?) {
        when (viewState) {
            null -> return
            is AdViewVM.ViewState.Error -> {
                toolbar.visibility = View.VISIBLE
                ivShare.visibility = View.VISIBLE
                title.text = getString(ResourcesR.string.error_info)
            }
            is AdViewVM.ViewState.Placeholder -> {
                toolbar.visibility = View.VISIBLE
                // The placeholder is the only state where the opener can hide sharing.
                ivShare.visibility = if (hideShareButton) View.GONE else View.VISIBLE
                title.text = getString(ResourcesR.string.adview_placeholder_title)
            }
            is AdViewVM.ViewState.Content -> {
                toolbar.visibility = View.VISIBLE
                ivShare.visibility = View.VISIBLE
            }
            is AdViewVM.ViewState.Idle -> {
                toolbar.visibility = View.GONE
            }
        }
    }

    /**
     * The models are rebuilt at once, and the reload then brings the edited advert.
     */
    private fun onEditResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            epoxyController.requestModelBuild()
            adViewVM.loadAdvert(adId, analytics)
        }
    }

    fun updateBasketItems(result: ActivityResult) {
        // The result is not read; every return from a basket page asks the view model to refresh
        // the basket items.
        adViewVM.updateBasketItems()
    }

    private fun updatePriceResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A result without data passes null. Data without a price extra passes 0L.
            adViewVM.updateBookingPrice(
                result.data?.getLongExtra("key_price", 0L)
            )
            // The advert is reloaded only when both the start and the end date come back; a price
            // alone only updates the stored price.
            if (result.data?.hasExtra("key_date_end") == true &&
                result.data?.hasExtra("key_date_start") == true
            ) {
                adViewVM.loadAdvert(adId, analytics)
            }
            // The observer is tied to the view lifecycle and rebinds booking whenever the ui state
            // LiveData holds non-null booking data.
            adViewVM.getUiStateLiveData().observe(viewLifecycleOwner) {
                it?.let {
                    bindBooking(it)
                }
            }
        }
    }

    private fun onManageActionsLoaded() {
        manage.setOnClickListener {
            showManageSheet()
        }
    }

    /**
     * An empty action list keeps the auto-open flag armed, so a later non-empty emission can still
     * open the sheet once.
     */
    private fun onPromotionActionsLoaded(actions: List<AdActionItem>) {
        promote.setOnClickListener {
            showPromotionSheet()
        }
        if (isShowPromoSheet && actions.isNotEmpty()) {
            isShowPromoSheet = false
            showPromotionSheet()
        }
    }

    /**
     * Missing price or period values from the opener reach the view model as empty strings.
     */
    private fun onBookingPriceClick() {
        adViewVM.onBookingEditDatesClick(
            bookingPriceArg?.price.orEmpty(),
            bookingPriceArg?.period.orEmpty()
        )
    }

    fun showManageSheet() {
        // The list is read before onManageClick runs. A null list still informs the view model but
        // opens no sheet.
        val actions = adViewVM.secondaryActions.value
        adViewVM.onManageClick()
        if (actions != null) {
            showActionsSheet(actions, AdActionType.MANAGE)
        }
    }

    /**
     * The promotion click is tracked and reported before the action list is checked, so a tap with
     * no actions loaded still counts.
     */
    fun showPromotionSheet() {
        val actions = adViewVM.primaryActions.value
        tracker.track(
            AdViewPromotionEvent(
                "ad-view",
                VasSourceScreen.AD_VIEW.sourceName,
                adId.toLong(),
                "promotion"
            )
        )
        adViewVM.onPromotionClick()
        if (actions != null) {
            showActionsSheet(actions, AdActionType.PROMOTION)
        }
    }

    /**
     * This needs the favorite icon in the current view tree. Without it the method returns before
     * onFavoriteTooltipShown, so the view model is not told that the tooltip appeared.
     */
    fun showFavoriteTooltip() {
        val view = view ?: return
        val tooltip = ToolTipShim(view.context)
        val anchor = view.findViewById<View>(R.id.favoriteIcon) ?: return
        tooltip.show(anchor, view as ViewGroup)
        adViewVM.onFavoriteTooltipShown()

        // Tapping the tooltip closes it and sends the preset write-to-seller message with the
        // search id.
        tooltip.contentView?.setOnClickListener {
            tooltip.dismiss()
            adViewVM.onSendMessageClick(getString(ResourcesR.string.adview_write_to_seller_message), searchUid)
        }
    }

    private fun onTransErrorEvent(event: Event<FavoritesRepository.TransError>?) {
        event?.getContentIfNotHandled()?.let {
            // Only this code uses the server's header, label and button texts and passes the code
            // on; every other code gets the generic error texts and a null code.
            if (it.code == "FAS0004") {
                showTransactionError(it.headerLabel, it.label, it.buttonLabel, it.code)
            } else {
                showTransactionError(
                    getString(ResourcesR.string.error),
                    getString(ResourcesR.string.error_info),
                    getString(ResourcesR.string.understand),
                    null
                )
            }
        }
    }

    private fun onConversationEvent(event: Event<AdViewVM.OpenConversationData>) {
        val data = event.getContentIfNotHandled() ?: return
        val context = context ?: return
        // With a message the conversation opens with it; without one it opens empty.
        val intent = data.message?.let {
            mediator.messagingFeature.createMessageIntent(context, data.conversationData, it, data.isMessageTemplate)
        } ?: mediator.messagingFeature.createDataIntent(context, data.conversationData)
        intent.putAnalyticsData {
            // The source sets the page name ("ad-view" or "photo"), while the page type is
            // "ad_detail" for both.
            val (pageName, pageType) = when (data.source) {
                AdViewVM.ConversationClickSource.ADVIEW -> "ad-view" to "ad_detail"
                AdViewVM.ConversationClickSource.GALLERY -> "photo" to "ad_detail"
            }
            put("PAGE_NAME", pageName)
            put("PAGE_TYPE", pageType)
            put("SEARCH_UID", searchUid)
            put("CATEGORY_PATH", data.advert.getCategoryPath())
            put("REGION", data.advert.regionId?.toString())
            put("AREA", data.advert.areaId?.toString())
            put("CATEGORY", data.advert.category?.toString())
            put("TYPE", data.advert.type.name.lowercase())
            put("IS_COMPANY_ADVERT", data.advert.isCompanyAdvert.toString())
            put("RANK", rank)
            put("TOTAL_RANK", totalRank)
            put("BLOCK_NAME", blockName)
            put("PAGE_NUMBER", pageNumber)
            put("PERSONAL_RECOMMENDATION_GENERATION_DATE", personalRecommendationDate)
            // Multiregion adverts report the multiregion block as their origin instead of the
            // screen's own origin.
            put(
                "ORIGIN",
                if (data.advert.isMultiregion) RudderBlock.MULTIREGION.label else analytics.origin
            )
            put("ORIGIN_LISTNAME", analytics.originListName)
        }
        startActivity(intent)
    }

    fun showUnfollowDialog() {
        // A dialog that is already showing blocks a second one.
        if (dialog?.isShowing == true) return
        val context = context ?: return

        val unfollowDialog = AlertZalrezoDialog.Builder()
            .setTitle(context.getString(ResourcesR.string.adview_unfollow_title))
            .setBody(context.getString(ResourcesR.string.adview_unfollow_body))
            .setNegativeButton(context.getString(ResourcesR.string.adview_unfollow_button)) { di, _ ->
                adViewVM.doFollowing(true)
                di?.dismiss()
            }
            .setNegativeColor(ReR.color.lipstick)
            .build()
            .createDialog(context)
        dialog = unfollowDialog
        unfollowDialog?.show()
    }

    fun showPhones(data: AdViewVM.ShowPhonesData) {
        // This runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed. The loading flag is set before the call and cleared by PhoneCallbackImpl.
        lifecycleScope.launch {
            adViewVM.updateLoadingState(true)
            mediator.phoneFeatureApi.showPhoneForAdvert(
                this@AdViewFragment,
                data.analyticsAdvert.id,
                PhoneFeatureApi.AnalyticsData(
                    data.analyticsAdvert.copy(
                        searchUid = searchUid,
                        rank = rank?.toIntOrNull(),
                        totalRank = totalRank?.toIntOrNull(),
                        listingAdsBlockName = blockName,
                        page = pageNumber?.toLongOrNull(),
                        personalRecommendationsGenerationDate = personalRecommendationDate
                    ),
                    data.source,
                    if (data.analyticsAdvert.isMultiregion) RudderBlock.MULTIREGION.label else analytics.origin,
                    analytics.originListName,
                    data.searchUid,
                    null
                ),
                PhoneCallbackImpl(this@AdViewFragment),
                data.userInfo
            )
        }
    }

    fun showError(message: String?) {
        // A null message falls back to the general error text. The dialog always has an empty
        // title.
        val text = message ?: getString(ResourcesR.string.error_general)
        InfoDialog.newInstance("", text, getString(ResourcesR.string.understand))
            .setOnPositiveListener { di, _ -> di?.dismiss() }
            .show(childFragmentManager, null)
    }

    fun showActionsSheet(actionsList: List<AdActionItem>, actionType: AdActionType) {
        ManagementAdSheetFragment.newInstance(actionsList, actionType)
            .show(childFragmentManager, null)
    }

    fun openBooking() {
        // A guest is asked to log in first, and booking continues in the login callback.
        if (!authorization.isLoggedIn()) {
            authorization.login({ adViewVM.onBookingClick() })
            return
        }
        adViewVM.onBookingClick()
    }

    fun openMainScreen() {
        context?.let {
            it.startActivity(mediator.cards.createIntent(it))
        }
    }

    fun openUrl(event: Event<String>) {
        val url = event.getContentIfNotHandled() ?: return
        val context = context ?: return
        startActivity(WebViewActivity.createIntent(context, url, false))
    }

    /**
     * Launch failures are logged, not thrown; callers get the openInChrome default of true unless
     * they pass false.
     */
    fun openLink(url: String, openInChrome: Boolean = true) {
        val context = context ?: return

        try {
            context.startActivity(
                WebViewActivity.createIntent(
                    context,
                    url,
                    openInChrome
                )
            )
        } catch (t: Throwable) {
            ErrorLogger.log(t)
        }
    }

    fun openRatings(
        source: RatingsFeatureApi.ListingSource,
        adId: Long,
        userId: String,
        isServices: Boolean
    ) {
        val context = context ?: return

        startActivity(mediator.ratingsFeatureApi.feedbackListingForAd(context, userId, adId, source, isServices))
    }

    fun showTransactionError(
        header: String?,
        message: String?,
        button: String?,
        code: String?
    ) {
        mediator.resultDialogLauncher
            .showDialog(childFragmentManager, header, message, button, code)
    }

    /**
     * The intent is tagged with the recommendation widget origin and the widget name for the type.
     * The click is tracked even when there is no context and nothing opens.
     */
    fun openSimilarAdvert(analyticsAdvert: AnalyticsAdvert, type: AdViewVM.SimilarAdvertType) {
        context?.let { context ->
            context.startActivity(
                mediator.advertViewFeatureApi.createAdvertIntent(context, analyticsAdvert.id).putAnalyticsData {
                    put("ORIGIN", RudderBlock.RECOMMENDATION_WIDGET.label)
                    put("ORIGIN_LISTNAME", adViewVM.getSimilarWidgetName(analyticsAdvert, type))
                }
            )
        }
        adViewVM.trackSimilarClick(analyticsAdvert, type)
    }

    override fun onDeliveryOptionsClick() {
        adViewVM.openDeliveryInfo(context)
    }

    override fun onBasketClick() {
        val context = context ?: return
        // When the view model returns no basket link, nothing opens.
        val link = adViewVM.onProceedToBasketClick() ?: return
        webLauncher.launch(WebViewActivity.createIntent(context, link, false))
    }

    override fun onMapClick() {
        adViewVM.openMap(context)
    }

    /**
     * The section title resource selects the destination: similar-style titles open similar
     * adverts, market titles open market adverts, and any other resource is ignored.
     */
    override fun onShowAllClick(stringRes: Int) {
        if (stringRes == ResourcesR.string.adview_apartments_adverts ||
            stringRes == ResourcesR.string.adview_pro_adverts ||
            stringRes == ResourcesR.string.adview_similar_adverts_title
        ) {
            adViewVM.openSimilarAdverts()
            return
        }
        if (stringRes == ResourcesR.string.adview_zalrezo_market_adverts_title ||
            stringRes == ResourcesR.string.adview_related_items_ecom_title
        ) {
            adViewVM.openMarketAdverts(context)
        }
    }

    override fun onPromoteClick() {
        showPromotionSheet()
    }

    /**
     * The floating buy button slides in from the bottom while root's bounds animate, both over 200
     * ms. The transition runs on root's parent so that root's own size change is captured.
     */
    override fun onInlineBuyButtonVisibilityChanged(isVisible: Boolean) {
        val slide = Slide(Gravity.BOTTOM)
        slide.addTarget(floatingBuyButtonContainer)
        slide.duration = 200L
        val changeBounds = ChangeBounds()
        changeBounds.addTarget(root)
        changeBounds.duration = 200L
        val set = TransitionSet()
        set.addTransition(slide)
        set.addTransition(changeBounds)
        set.ordering = TransitionSet.ORDERING_TOGETHER
        TransitionManager.beginDelayedTransition(root.parent as ViewGroup, set)
        // The floating button is the reverse of the inline one: it shows only while the inline
        // button is off screen.
        floatingBuyButtonContainer.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    override fun onInstallmentClick(type: InstallmentView.Companion.TYPE) {
        adViewVM.openInstallment(context, type)
    }

    override fun onUserClick(userId: String) {
        val context = context ?: return
        startActivity(
            mediator.userProfileNavigator.createProfileIntent(context, userId).putAnalyticsData {
                put("SEARCH_UID", searchUid)
                put("CATEGORY", adViewVM.getCurrentAdvert()?.categoryId?.toString())
            }
        )
    }

    override fun onPhotoSwiped(index: Int) {
        // The tracker gets a 1-based position, so the first photo (index 0) is reported as 1.
        adViewTracker.trackGallerySwipe(index + 1)
    }

    override fun onDeliveryInfoClick() {
        InfoDialog.newInstance(
            "",
            getString(ResourcesR.string.adview_delivery_info),
            negativeText = getString(ResourcesR.string.adview_safe_deal_cancel)
        )
            .setOnNegativeListener { di, _ -> di?.dismiss() }
            .show(childFragmentManager, null)
    }

    override fun onBookingCancellationClick(_items: List<BookingCancellationItem>) {
        // The list is copied into an ArrayList, the type newInstance takes.
        BookingCancellationFragment.newInstance(ArrayList(_items))
            .show(childFragmentManager, null)
    }

    override fun onBannerClick(item: BannerItem) {
        // The click is reported before the null checks, so a banner without action data, or
        // without an intent for it, still counts.
        adViewVM.onPromoClick(item)
        val context = context ?: return
        val data = item.actionData ?: return
        val intent = mediator.actionDataRouter.createIntent(data, context) ?: return
        startActivity(intent)
    }

    override fun onVerificationClick() {
        adViewVM.onVerificationClick()
    }

    override fun onServiceLabelClick(data: ServiceLabel) {
        ServiceLabelFragment.show(data, childFragmentManager)
    }

    override fun onMessageTemplateClick(template: MessageTemplate) {
        adViewVM.onMessageTemplateClick(template, searchUid)
    }

    override fun onChipClick(chipId: String, advertIds: List<String>) {
        adViewVM.onBuyWithThisProductChipClicked(chipId, advertIds)
    }

    override fun onPhotoClick(index: Int, target: ImageView) {
        // The photo gallery only opens while the fragment is attached.
        if (context != null) {
            adViewVM.openPhotoGallery(index)
        }
    }

    override fun onBuyWithThisProductClick(advert: AnalyticsAdvert) {
        openSimilarAdvert(advert, AdViewVM.SimilarAdvertType.BUY_WITH_THIS_PRODUCT)
    }

    override fun onHideAdvertClick() {
        adViewVM.onHideAdvertClick(context)
    }

    override fun onMarketAdvertClick(analyticsAdvert: AnalyticsAdvert) {
        openSimilarAdvert(analyticsAdvert, AdViewVM.SimilarAdvertType.ZALREZO_MARKET)
    }

    override fun onInstallmentDetailsClick(type: InstallmentView.Companion.TYPE) {
        adViewVM.openInstallmentInfo(context, type)
    }

    override fun onPhoneInListClick() {
        adViewVM.postPhoneAnalytics(PhoneFeatureApi.PhoneSource.IN_LIST, analytics)
    }

    override fun onParamsShown(analyticsAdvert: AnalyticsAdvert) {
        adViewTracker.trackParamsShown(analyticsAdvert)
    }

    override fun onLanvoMexClick(info: SpanContent?) {
        // Without span content the dialog shows the plain seller info string. With it, links
        // inside the spanned text open through openLink.
        val text: CharSequence = if (info == null) {
            getString(ResourcesR.string.adview_safe_deal_seller_info)
        } else {
            SpanFormatter.buildSpannedText(info) { link -> openLink(link) }
        }
        InfoDialog.newInstance(
            getString(ResourcesR.string.adview_safe_deal_dialog_title),
            text,
            getString(ResourcesR.string.adview_safe_deal_more),
            getString(ResourcesR.string.adview_safe_deal_cancel),
            false
        )
            .setOnPositiveListener { di, _ ->
                di?.dismiss()
                // The positive button closes the dialog and then opens the support article.
                openLink(SAFE_DEAL_SUPPORT_URL)
            }
            .setOnNegativeListener { di, _ -> di?.dismiss() }
            .show(childFragmentManager, null)
    }

    override fun onLanvoMexShown() {
        adViewVM.onLanvoMexShown()
    }

    override fun onBuyWithThisProductShown() {
        adViewVM.onBuyWithThisProductShown()
    }

    override fun onBannerShown(item: BannerItem) {
        adViewVM.trackPromoView(item)
    }

    override fun onFavoriteClick(advert: AnalyticsAdvert) {
        adViewVM.onFavoriteClick(advert.id, analytics)
    }

    override fun onLanvoMexInfoClick() {
        val context = context ?: return
        startActivity(WebViewActivity.createIntent(context, BackendUrls.SAFE_DEAL_INFO_URL))
    }

    override fun onPaymentLinkShown(paymentLink: PaymentLink) {
        adViewVM.onPaymentLinkShown(paymentLink)
    }

    override fun onUpperRatingsClick(adId: Long, userId: String, isServices: Boolean) {
        openRatings(RatingsFeatureApi.ListingSource.AD_VIEW_AD_UPPER_WIDGET, adId, userId, isServices)
    }

    override fun onParamsExpandClick(analyticsAdvert: AnalyticsAdvert) {
        // Only expanding is tracked: the event fires when the state goes from collapsed to
        // expanded, then the flag flips.
        if (!epoxyController.isExpandedParams) {
            adViewTracker.trackExpandCharacteristics(analyticsAdvert)
        }
        epoxyController.isExpandedParams = !epoxyController.isExpandedParams
    }

    override fun onInstallmentShown(type: InstallmentView.Companion.TYPE) {
        adViewVM.onDeliveryShown(type)
    }

    override fun onPriceInfoClick() {
        PriceInfoBottomSheet.newInstance().show(childFragmentManager, null)
    }

    override fun onReadFullFeedbackClick(adId: Long, userId: String, isServices: Boolean) {
        openRatings(RatingsFeatureApi.ListingSource.AD_VIEW_AD_READ_FULL_FEEDBACK, adId, userId, isServices)
    }

    override fun onPaymentLinkClick(paymentLink: PaymentLink) {
        adViewVM.onPaymentLinkClick(context, paymentLink)
    }

    override fun onCompanyInfoClick() {
        adViewVM.onCompanyInfoClick(context)
    }

    override fun onRelatedAdvertClick(analyticsAdvert: AnalyticsAdvert) {
        openSimilarAdvert(analyticsAdvert, AdViewVM.SimilarAdvertType.RELATED)
    }

    override fun onAdvertCardClick(listId: Long, screenAnalytics: AdViewVM.ScreenAnalytics) {
        val context = context ?: return
        startActivity(mediator.advertViewFeatureApi.createAdvertIntent(context, listId))
    }

    override fun onShowAllRatingsClick(adId: Long, userId: String, isServices: Boolean) {
        openRatings(RatingsFeatureApi.ListingSource.AD_VIEW_AD_SHOW_ALL_RATINGS, adId, userId, isServices)
    }

    override fun onWriteMessageClick() {
        adViewVM.onMessageClick(searchUid, AdViewVM.ConversationClickSource.ADVIEW)
    }

    override fun onReportAdvertClick() {
        adViewVM.getCurrentAdvert()?.let { adViewTracker.trackComplaintClick(it.analyticsData) }
        adViewVM.onContactClick()
    }

    override fun onLinkClick(url: String) {
        val context = context ?: return
        try {
            // Tracking is inside the try, so a tracking failure is logged as well and the page
            // does not open.
            adViewVM.trackSimilarClick(searchUid)
            context.startActivity(WebViewActivity.createIntent(context, url))
        } catch (t: Throwable) {
            ErrorLogger.log(t)
        }
    }

    override fun onManageClick() {
        showManageSheet()
    }

    override fun onLanvoMexMoreClick() {
        adViewVM.onLanvoMexMoreClick()
        startActivity(WebViewActivity.createIntent(requireContext(), BackendUrls.SAFE_DEAL_INFO_URL))
    }

    override fun onTitleVisibilityChanged(isVisible: Boolean) {
        // The toolbar title is the reverse of the in-list title. INVISIBLE rather than GONE keeps
        // its space, so the toolbar does not reflow.
        title.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
    }

    override fun onVasRecommendationClick(recommendationItem: VasRecommendation) {
        val vas = mediator.vasNavigator
        val context = requireContext()
        val vasType = recommendationItem.vasType
        val vasSubtype = recommendationItem.vasSubtype
        // The advert id must parse as a Long here; the recommendation product id goes along as
        // productId.
        val listId = adId.toLong()
        val comesFrom = ComesFrom.AdView(isRecommendation = true)
        val recommendationId = recommendationItem.productId
        startActivity(
            vas.intent(
                context,
                vasType,
                listId,
                vasSubtype,
                comesFrom,
                productId = recommendationId
            )
        )
    }

    override fun onFollowClick() {
        adViewVM.onFollowClick()
    }

    override fun onUserCardVisible() {
        adViewVM.onUserCardVisible()
    }

    override fun onSimilarAdvertsShown() {
        adViewVM.showRelatedAdverts()
    }

    override fun onEditClick() {
        if (context != null) {
            // Edit runs only after verification. The context handed to handleAdAction is read when
            // the callback runs, not when the tap happens.
            authorizationAndVerification.verify({ adViewVM.handleAdAction(context, ActionEdit, AdActionType.MANAGE) })
        }
    }

    override fun onRelatedBookingAdvertClick(
        advert: AnalyticsAdvert,
        designAdvert: ListingAdvert,
        formatBookingPrice: AdvertViewFeatureApi.BookingPrice
    ) {
        val context = context ?: return
        startActivity(
            mediator.advertViewFeatureApi.createBookingAdvertIntent(context, designAdvert.listId ?: return, formatBookingPrice)
                .putAnalyticsData {
                    put("ORIGIN", RudderBlock.RECOMMENDATION_WIDGET.label)
                    put("ORIGIN_LISTNAME", adViewVM.getSimilarWidgetName(advert, AdViewVM.SimilarAdvertType.RELATED))
                }
        )
        adViewVM.trackSimilarClick(advert, AdViewVM.SimilarAdvertType.RELATED)
    }

    override fun onDescriptionExpanded() {
        adViewVM.getCurrentAdvert()?.let { adViewTracker.trackExpandDescription(it.analyticsData) }
    }

    override fun onCopyIdClick() {
        adViewVM.onCopyIdClick(context)
    }

    /**
     * Only a click carrying OpenModal is accepted. Any other server-driven event or action
     * throws NoWhenBranchMatchedException.
     */
    override fun onServerDrivenUiEvent(uiEvent: UiEvent) {
        if (uiEvent !is UiEvent.OnClick) {
            throw NoWhenBranchMatchedException()
        }
        if (uiEvent.action !is UiAction.OpenModal) {
            throw NoWhenBranchMatchedException()
        }
        // The modal is built in the fragment's lifecycleScope because openServerDrivenModal
        // suspends.
        lifecycleScope.launch {
            openServerDrivenModal(uiEvent)
        }
    }

    override fun onCarouselItemClick(data: CarouselItem, index: Int) {
        adViewVM.onPhotoClick(data, index)
    }

    override fun onCreditClick() {
        adViewVM.onCreditClick(context)
    }

    override fun onProAdvertClick(analyticsAdvert: AnalyticsAdvert) {
        openSimilarAdvert(analyticsAdvert, AdViewVM.SimilarAdvertType.PRO)
    }

    override fun onLeasingClick() {
        adViewVM.onLeasingClick()
    }

    override fun onUserRatingsClick(userId: String) {
        val context = context ?: return
        startActivity(
            mediator.ratingsFeatureApi.userFeedbacks(context, userId, RatingsFeatureApi.ListingSource.AD_VIEW)
        )
    }

    override fun onPhoto3dClick(photo3dItem: AdViewItem.Photo3D) {
        // The 3D model link opens in its own activity before the tap is tracked.
        startActivity(ZenvevelActivity.createIntent(requireContext(), photo3dItem.modelLink))
        adViewVM.trackAdvertTap()
    }

    override fun onVinReportClick(vin: String) {
        adViewVM.trackVinReportClick()
        // The click is tracked before login; the report page opens only in the login callback,
        // with the VIN placed into the configured URL format.
        authorization.login({
            startActivity(
                WebViewActivity.createIntent(requireContext(), UrlConfig.vinCheckUrl.format(vin))
            )
        })
    }

    /** "See example" under the VIN block: the sample VIN report. */
    override fun onDisclaimerClicked() {
        startActivity(WebViewActivity.createIntent(requireContext(), UrlConfig.vinExampleUrl))
    }

    override fun onMapShown() {
        adViewVM.trackMapImpression()
    }

    override fun onHelpClick() {
        startActivity(mediator.helpIntentProvider.createIntent(requireContext()))
    }

    override fun onAddToBasketClick() {
        val context = context ?: return
        // addToBasket may return no job, and then nothing follows. The completion handler also
        // runs on failure or cancellation, so it checks the basket count instead of assuming
        // success.
        adViewVM.addToBasket()?.invokeOnCompletion {
            // The snackbar appears only when this advert's count is exactly 1, for example after
            // the first add; a count of 2 or a missing item shows nothing.
            if ((adViewVM.findBasketItem(adId)?.count ?: 0L) == 1L) {
                SnackbarFactory.make(root, context.getString(ResourcesR.string.goods_added_to_bucket))?.show()
            }
        }
    }

    override fun onMiddleRatingsClick(adId: Long, userId: String, isServices: Boolean) {
        openRatings(RatingsFeatureApi.ListingSource.AD_VIEW_AD_MIDDLE_WIDGET, adId, userId, isServices)
    }

    private suspend fun openServerDrivenModal(uiEventValue: UiEvent) {
        // The casts depend on onServerDrivenUiEvent having already accepted only OnClick events
        // with an OpenModal action.
        val clickEvent = uiEventValue as UiEvent.OnClick
        val metadataJson = clickEvent.metadata.toJson()
        val componentJson = (clickEvent.action as UiAction.OpenModal).data.toJson()
        // The modal component and the click metadata travel to the bottom sheet as JSON strings.
        val bottomSheet = ModalDialogBottomSheetFragment.newInstance(componentJson, metadataJson)
        bottomSheet.show(childFragmentManager, null)
    }

    /**
     * Both outcomes of the phone flow clear the loading flag that showPhones set.
     */
    private class PhoneCallbackImpl(
        private val fragment: AdViewFragment,
    ) : PhoneFeatureApi.PhoneActionListener {
        override fun onError() {
            fragment.adViewVM.updateLoadingState(false)
        }

        override fun onSuccess() {
            fragment.adViewVM.updateLoadingState(false)
        }
    }

    /**
     * A new wrapper is created on each recomposition of the gallery; it keeps no state of its own
     * and routes every callback to the fragment's view model or tracker.
     */
    private class GalleryScreenContent(
        private val data: AdViewVM.GalleryData,
        private val fragment: AdViewFragment,
    ) {
        @Composable
        fun Content() {
            AdViewGalleryScreen(
                data = data,
                onChatClick = { openConversationFromGallery(fragment) },
                onCallClick = { showPhoneFromGallery(fragment) },
                onFavoriteClick = { onGalleryContactClick(fragment) },
                onCloseClick = { onGalleryCloseClick(fragment) },
                onBookingClick = { fragment.openBooking() },
                onSwipe = { index -> onGalleryPageChanged(fragment, index) },
                onYoutubeVideoFirstPlayed = { onGalleryVideoPlayed(fragment) },
                onEnterFullscreen = ::onGalleryEnterFullscreen,
                onExitFullscreen = ::onGalleryExitFullscreen,
                onDisposeYoutubePage = ::onGalleryYoutubePageDisposed,
                onBookingEditDatesClick = { onBookingPriceClick(fragment) },
            )
        }

        private fun openConversationFromGallery(fragment: AdViewFragment) {
            with(fragment.adViewVM) {
                onMessageClick(fragment.searchUid, AdViewVM.ConversationClickSource.GALLERY)
            }
        }

        private fun onGalleryPageChanged(
            fragment: AdViewFragment,
            index: Int,
        ) {
            // Swipes are reported as 1-based positions, the same as onPhotoSwiped.
            fragment.adViewTracker.trackGallerySwipe(index + 1)
        }

        private fun onGalleryAction(fragment: AdViewFragment) {
            fragment.adViewVM.trackAdvertEvent()
        }

        private fun onGalleryVideoPlayed(fragment: AdViewFragment) {
            // The video view is tracked only when the current advert has analytics data.
            fragment.adViewVM.getCurrentAdvert()?.analyticsData?.let { fragment.adViewTracker.trackVideoViewed(it) }
        }

        private fun onGalleryExitFullscreen() {
            // Intentionally empty.
        }

        private fun onGalleryYoutubePageDisposed() {
            // Intentionally empty.
        }

        private fun onBookingPriceClick(fragment: AdViewFragment) {
            with(fragment.adViewVM) {
                val price = fragment.bookingPriceArg
                // This matches the fragment's own onBookingPriceClick: missing opener values
                // become empty strings.
                onBookingEditDatesClick(price?.price.orEmpty(), fragment.bookingPriceArg?.period.orEmpty())
            }
        }

        private fun showPhoneFromGallery(fragment: AdViewFragment) {
            fragment.adViewVM
                .postPhoneAnalytics(
                    PhoneFeatureApi.PhoneSource.GALLERY,
                    fragment.analytics,
                )
        }

        private fun onGalleryContactClick(fragment: AdViewFragment) {
            fragment.adViewVM.onFavoriteClickForCurrent(fragment.analytics)
        }

        private fun onGalleryShareClick(fragment: AdViewFragment) {
            fragment.adViewVM.clearPlaceholderState()
        }

        private fun onGalleryCloseClick(fragment: AdViewFragment) {
            fragment.adViewVM.clearPlaceholderState()
        }

        private fun onGalleryEnterFullscreen() {
            // Intentionally empty.
        }
    }

    // FunctionObserver helper class for converting lambda to LiveData observer
    private class FunctionObserver(
        private val function: (Any?) -> Unit,
    ) : Observer<Any?>, FunctionAdapter {
        /**
         * Every change is passed straight to the wrapped function.
         */
        override fun onChanged(value: Any?) {
            function(value)
        }

        /**
         * Two wrappers are equal when the other object is an Observer and a FunctionAdapter and
         * wraps the same function.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*>) return false
            if (other !is FunctionAdapter) return false
            return function == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * The hash comes from the wrapped function, so equal wrappers hash alike.
         */
        override fun hashCode(): Int = function.hashCode()
    }
}
