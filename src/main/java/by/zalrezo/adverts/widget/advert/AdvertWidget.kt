/*
 * A custom card view that shows one listing advert. It picks a content view holder for its style
 * and hands rendering and tap handling to that holder. In the layout editor it renders a fixed
 * preview advert. At runtime it injects its dependencies from a component and creates an AdvertVM.
 * bindAdvert stores the advert and style, rebuilds the holder when the card's shape changes,
 * routes holder actions to the listener, the view model and feature APIs, and then calls
 * viewModel.setUp. While attached, LiveData observers copy favorite, seen and basket changes into
 * the stored advert and push them to the holder, and detaching removes observers and cancels the
 * view model's subscriptions.
 */
package by.zalrezo.adverts.widget.advert

import app.account.AccountInfo
import analytics.AnalyticsTracker
import analytics8.AdditionalAnalyticsData
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.zalrezo.adverts.design.data.AdvertWidgetStyle
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.basket.BasketEcommerceTracker
import by.zalrezo.basket.BasketRepository
import by.zalrezo.basket.analytics.BasketAdClickEvent
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.ktx.findParentFragment
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.mediator.R
import by.zalrezo.mediator.api.AdvertViewFeatureApi
import by.zalrezo.mediator.api.PhoneFeatureApi
import by.zalrezo.mediator.widget.AdvertWidget.AdvertWidgetListener
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.ribbons.ui.PromoRibbonDecorator
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.searchapi.backend.entity.Image
import by.zalrezo.searchapi.backend.entity.PriceType
import by.zalrezo.sharedmodels.model.ListingType
import app.di4.contextDependencies
import app.advert.di.AdvertComponent
import app.advert.di.AdvertComponentBase
import app.advert.di.AdvertDependencies
import kotlinx.coroutines.launch
import app.mediator.FeatureProvider
import ui.snackbar.SnackbarHelper
import advert.viewholder.AdvertBaseViewHolder
import advert.viewholder.AdvertBigServicesViewHolder
import advert.viewholder.AdvertBigViewHolder
import advert.viewholder.AdvertFollowUserViewHolder
import advert.viewholder.AdvertMiniViewHolder
import advert.viewholder.AdvertReViewHolder
import advert.viewholder.AdvertServicesViewHolder
import advert.viewholder.AdvertVerticalViewHolder
import advert.viewholder.AdvertVipViewHolder
import advert.viewholder.VerticalAdvertViewHolder
import java.util.Locale
import javax.inject.Inject
import by.zalrezo.resources.R as StringsR

/**
 * JvmOverloads generates the one-, two- and three-argument View constructors so the widget can be
 * inflated from XML; defStyleAttr defaults to 0 and goes both to the parent and to readAttributes.
 */
class AdvertWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : by.zalrezo.mediator.widget.AdvertWidget(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Fixed sample data that init binds only when isInEditMode is true, so the editor preview
         * has something to draw.
         */
        private val previewAdvert = ListingAdvert(
            1L,
            "Бытовая техника",
            1L,
            1L,
            1L,
            "Микроволновая печь BOSCH TX32F",
            "Сегодня 12:38",
            true,
            true,
            true,
            true,
            false,
            false,
            true,
            true,
            "Акция",
            null,
            null,
            "130 р.",
            "75$",
            PriceType.CONTRACT to null,
            listOf(
                Image(null, "1645152774", "", false),
                Image(null, "9990471055", "", false)
            ),
            null,
            null,
            false,
            true,
            false,
            false,
            false,
        )

        /**
         * Analytics counterpart of previewAdvert with id 1 and every other field null, bound
         * together with it in edit mode.
         */
        private val previewAnalyticsAdvert = AnalyticsAdvert(1L, null, null, null, null)

        /**
         * Looks up AdvertDependencies in the context's dependency map by class key and builds the
         * component from it; if the entry is absent or of another type, the cast throws.
         */
        fun buildComponent(context: Context): AdvertComponentBase {
            return AdvertComponent.builder()
                .build(context.contextDependencies()[AdvertDependencies::class.java] as AdvertDependencies)
        }

        /**
         * Returns without showing anything when getContentIfNotHandled yields null. A non-empty
         * message takes priority; a null or empty message falls back to an error built from the
         * throwable.
         */
        private fun showErrorSnackbar(view: AdvertWidget, event: Resource<Pair<Throwable, String?>>) {
            val (throwable, message) = event.getContentIfNotHandled() ?: return
            if (!message.isNullOrEmpty()) {
                SnackbarHelper.showSnackbar(view, message, 0)?.show()
            } else {
                SnackbarHelper.showErrorInView(view, throwable, 0)?.show()
            }
        }

        /**
         * Keeps the stored advert in sync, then shows the seen mark only when seen is true,
         * showSeenStatus is on and the advert is active; for example seen = true with
         * showSeenStatus = false gives setSeen(false).
         */
        private fun applySeen(view: AdvertWidget, seen: Boolean) {
            // With no advert bound, advert stays null and the holder still receives false, because
            // isActive == true fails on null.
            view.advert = view.advert?.copy(
                isSeen = seen,
            )
            view.contentDelegate?.setSeen(seen && view.showSeenStatus && view.advert?.isActive == true)
        }

        /**
         * Triggered by bookingUrl, which onAdvertClick sets for hotel adverts, so the web page
         * opens through the observer rather than directly.
         */
        private fun openUrl(context: Context, url: String) {
            context.startActivity(WebViewActivity.createIntent(context, url))
        }

        private fun showTransError(
            view: AdvertWidget,
            context: Context,
            error: Resource<FavoritesRepository.TransError>,
        ) {
            // A one-shot event; a null content means nothing is shown.
            val transError = error.getContentIfNotHandled() ?: return
            // Only this exact code uses the labels carried by the error and passes the code on;
            // any other code shows the generic localized strings with a null code.
            if (transError.code == "FAS0004") {
                view.showTransErrorDialog(
                    transError.headerLabel,
                    transError.label,
                    transError.buttonLabel,
                    transError.code
                )
            } else {
                view.showTransErrorDialog(
                    context.getString(StringsR.string.error),
                    context.getString(StringsR.string.error_info),
                    context.getString(StringsR.string.understand),
                    null
                )
            }
        }

        /**
         * Updates the stored copy first so a later favorite toggle in onReport reads the new
         * value.
         */
        private fun applyFavorite(view: AdvertWidget, favorite: Boolean) {
            view.advert = view.advert?.copy(isFavorite = favorite)
            view.contentDelegate?.setFavorite(favorite)
        }

        /**
         * Recomputes the basket state from the new item and the account, then rebinds the basket
         * buttons with the updated advert.
         */
        private fun applyBasketItem(view: AdvertWidget, item: BasketRepository.Item?) {
            view.advert = view.advert?.copy(
                basketState = view.resolveAdvertStatus(view.advert, view.accountInfo, item),
            )
            view.contentDelegate?.bindBasketButtons(view.advert)
        }
    }

    /**
     * Observers are kept as fields so the same instances can be removed in onDetachedFromWindow;
     * each forwards to a companion helper with this view.
     */
    private val favoriteObserver = Observer<Boolean> { applyFavorite(this, it) }
    private val basketObserver = Observer<BasketRepository.Item?> { applyBasketItem(this, it) }
    private val availabilityObserver = Observer<Boolean> { applySeen(this, it) }
    private val urlObserver = Observer<String> { openUrl(context, it) }
    private val messageObserver = Observer<Resource<Pair<Throwable, String?>>> { showErrorSnackbar(this, it) }
    private val transErrorObserver =
        Observer<Resource<FavoritesRepository.TransError>> { showTransError(this, context, it) }

    /**
     * The injected fields are filled by inject(this) in init. In edit mode only ribbonDecorator is
     * assigned, so reading any of the others there would throw.
     */
    @Inject
    lateinit var ribbonDecorator: RibbonDecorator

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var accountInfo: AccountInfo

    @Inject
    lateinit var basketTracker: BasketEcommerceTracker
    
    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var basketRepository: BasketRepository

    /**
     * Created only outside edit mode by initViewModel; every view-model call in this class assumes
     * a runtime instance.
     */
    private lateinit var viewModel: AdvertVM

    /**
     * Set either from XML in readAttributes or by bindAdvert; the isInitialized checks guard every
     * read made before either has run.
     */
    private lateinit var style: AdvertWidgetStyle
    /**
     * Null until a style is known, and also for any style that updateLayoutForStyle does not map
     * to a holder.
     */
    private var contentDelegate: AdvertBaseViewHolder? = null

    private var advert: ListingAdvert? = null
    private var listener: by.zalrezo.mediator.widget.AdvertWidget.AdvertWidgetListener? = null
    /**
     * Read at tap time. When false, taps still notify the listener but the details screen is not
     * started.
     */
    private var openAdvertAutomatically: Boolean = true
    /**
     * Consulted by applySeen each time a seen value arrives.
     */
    private var showSeenStatus: Boolean = true

    /**
     * Order matters: injection first, then readAttributes sets style, then updateLayoutForStyle
     * can build a holder. The edit-mode preview reads style, which readAttributes assigns whenever
     * attrs is non-null.
     */
    init {
        if (!isInEditMode) {
            buildComponent(context).inject(this)
        } else {
            ribbonDecorator = PromoRibbonDecorator()
        }

        readAttributes(attrs, defStyleAttr)
        updateLayoutForStyle()

        if (isInEditMode) {
            // apply preview data
            bindAdvert(
                style = style,
                listingAdvert = previewAdvert,
                analyticsAdvert = previewAnalyticsAdvert,
                showDivider = false,
                page = RudderPage(
                    RudderPage.Name.LISTING,
                    RudderPage.Type.LISTING,
                ),
                showSeenStatus = true,
                additionalAnalyticsData = null,
                listingType = ListingType.GENERAL,
                itemPosition = 0,
            )
        } else {
            // Runs last, so the view model exists before any onAttachedToWindow registration.
            initViewModel()
        }
    }

    /**
     * Rebinding the same style with an equal advert does nothing beyond storing showSeenStatus.
     * Otherwise the holder is rebuilt if needed, rebound with fresh callbacks, and the view model
     * is set up.
     */
    override fun bindAdvert(
        style: AdvertWidgetStyle,
        listingAdvert: ListingAdvert,
        analyticsAdvert: AnalyticsAdvert,
        showDivider: Boolean,
        page: RudderPage,
        showSeenStatus: Boolean,
        additionalAnalyticsData: AdditionalAnalyticsData?,
        listingType: ListingType,
        itemPosition: Int,
    ) {
        // Stored before the early return so an identical rebind still updates the flag that
        // applySeen reads.
        this.showSeenStatus = showSeenStatus

        // In that case the callbacks, page and analytics from this call are not rebound, and setUp
        // is not repeated.
        if (this::style.isInitialized && this.style == style && this.advert == listingAdvert) {
            return
        }
        // The holder is rebuilt on the first bind, on a style change, or when isSpecial or the
        // root-category test flips. For example, a BIG card moving to an advert with parentId
        // 13000 switches from AdvertBigViewHolder to AdvertBigServicesViewHolder. On the first
        // bind advert is null, so both comparisons are already true.
        val layoutRequest = !this::style.isInitialized
            || this.style != style
            || (this.advert?.isSpecial != listingAdvert.isSpecial)
            || (this.advert?.isRootCategory() != listingAdvert.isRootCategory())

        // Assigned before updateLayoutForStyle, which chooses the holder from style and
        // advert.isRootCategory().
        this.advert = listingAdvert
        this.style = style

        if (layoutRequest) {
            updateLayoutForStyle()
        }

        // The logged-in flag passed to the holder is accountInfo.id != null.
        contentDelegate?.let {
            it.bind(
                listingAdvert,
                ribbonDecorator,
                listingType,
                itemPosition,
                accountInfo.id != null,
                object : AdvertBaseViewHolder.SoltaDexListener {

                    // Toggles from the stored advert, which favoriteObserver keeps current, and
                    // falls back to the advert captured at bind time. An empty RudderMap is sent
                    // when there is no additional analytics data.
                    override fun onReport(advert: ListingAdvert) {
                        performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        this@AdvertWidget.listener?.onAdvertFavorite(advert)
                        viewModel.setFavorite(
                            !(this@AdvertWidget.advert ?: listingAdvert).isFavorite,
                            additionalAnalyticsData?.rudderMap ?: RudderMap()
                        )
                    }

                    // Shows a loading state, then runs the phone flow in the parent fragment's
                    // lifecycleScope, so it ends with that fragment; with no parent fragment
                    // nothing is launched.
                    override fun onCall(advert: ListingAdvert) {
                        this@AdvertWidget.listener?.onCallClick(advert)
                        contentDelegate?.setCallButtonLoading(true)
                        this@AdvertWidget.findParentFragment()?.let {
                            it.lifecycleScope.launch {
                                mediator.phoneFeatureApi.showPhoneForAdvert(
                                    it,
                                    advert.advertId,
                                    PhoneFeatureApi.AnalyticsData(
                                        analyticsAdvert,
                                        if (page.pageName == RudderPage.Name.RE_MAP) {
                                            // Calls from a page named RE_MAP are attributed to
                                            // RE_LISTING; every other page uses LISTING.
                                            PhoneFeatureApi.PhoneSource.RE_LISTING
                                        } else {
                                            PhoneFeatureApi.PhoneSource.LISTING
                                        },
                                        additionalAnalyticsData?.origin,
                                        additionalAnalyticsData?.originListName,
                                        analyticsAdvert.searchUid,
                                        additionalAnalyticsData?.rudderMap,
                                    ),
                                    object : PhoneFeatureApi.PhoneActionListener {

                                        // Both outcomes clear the loading state that onCall set.
                                        override fun onError() {
                                            contentDelegate?.setCallButtonLoading(false)
                                        }

                                        override fun onSuccess() {
                                            contentDelegate?.setCallButtonLoading(false)
                                        }
                                    },
                                    PhoneFeatureApi.UserData(
                                        advert.accountId,
                                        advert.userName,
                                        advert.trademark,
                                        advert.contactPersonName,
                                        advert.isCompany,
                                        advert.isMy,
                                    ),
                                )
                            }
                        }
                    }

                    // Reads the advert's basket count after the add finishes. Only a count above 0
                    // tracks ADD_TO_BASKET and shows the snackbar, and the event is tracked only
                    // when a basket id exists; a missing item counts as 0 and shows nothing.
                    private fun addToBasketResult(
                        view: AdvertWidget,
                        advertId: Long,
                        advert: AnalyticsAdvert,
                        e: Throwable?,
                    ) {
                        val count = view.viewModel
                            .findBasketItem(advertId)
                            ?.count
                            ?: 0L
                        if (count > 0L) {
                            view.viewModel.basketId()?.let { info ->
                                tracker.track(
                                    BasketAdClickEvent(
                                        BasketAdClickEvent.BasketClickType.ADD_TO_BASKET,
                                        advert,
                                        info
                                    )
                                )
                            }
                            SnackbarHelper.showSnackbar(
                                view,
                                view.context.getString(StringsR.string.goods_added_to_bucket)
                            )?.show()
                        }
                    }

                    // Hotel adverts open urlHotel in the web view. Others notify the listener and
                    // open booking through paymentCardNavigator.
                    override fun onShare(advert: ListingAdvert) {
                        if (advert.isHotel) {
                            context.startActivity(WebViewActivity.createIntent(context, advert.urlHotel))
                        } else {
                            this@AdvertWidget.listener?.onBookButtonClick(analyticsAdvert)
                            mediator.paymentCardNavigator.openBooking(context, advert.advertId)
                        }
                    }

                    // Hotels go through viewModel.setBookingUrl and open via urlObserver while
                    // attached. Booking adverts in SHOP, FAVORITES or UNKNOWN listings report a
                    // booking price. All other cases report the opening and may start the details
                    // screen.
                    override fun onAdvertClick(advert: ListingAdvert) {
                        if (advert.isHotel) {
                            viewModel.setBookingUrl(advert.urlHotel)
                        } else {
                            if (advert.hasBooking) {
                                when (listingType) {
                                    // Passes the advert captured at bind time, with the price
                                    // built from the advert given to the callback.
                                    ListingType.SHOP,
                                    ListingType.FAVORITES,
                                    ListingType.UNKNOWN,
                                    -> this@AdvertWidget.listener?.onBookingPriceClick(
                                        analyticsAdvert,
                                        listingAdvert,
                                        advert.buildBookingPrice(
                                            analyticsAdvert,
                                            listingType
                                        )
                                    )

                                    else -> {
                                        this@AdvertWidget.listener?.onAdvertOpened(advert, analyticsAdvert)
                                        if (openAdvertAutomatically) {
                                            context.startActivity(
                                                mediator
                                                    .advertViewFeatureApi
                                                    .createAdvertIntent(
                                                        context,
                                                        advert.advertId,
                                                    )
                                            )
                                        }
                                    }
                                }
                            } else {
                                this@AdvertWidget.listener?.onAdvertOpened(advert, analyticsAdvert)
                                if (openAdvertAutomatically) {
                                    context.startActivity(
                                        mediator
                                            .advertViewFeatureApi
                                            .createAdvertIntent(
                                                context,
                                                advert.advertId,
                                            )
                                    )
                                }
                            }
                        }
                    }

                    // The PROCEED_TO_BASKET event is skipped when no basket id is known, but the
                    // listener is notified either way.
                    override fun onGoToBasket(advert: ListingAdvert) {
                        viewModel.basketId()?.let {
                            tracker.track(
                                BasketAdClickEvent(
                                    BasketAdClickEvent.BasketClickType.PROCEED_TO_BASKET,
                                    analyticsAdvert,
                                    it
                                )
                            )
                        }
                        this@AdvertWidget.listener?.onAdvertContact(advert)
                    }

                    // The completion handler runs when the add ends, whether it completes, fails
                    // or is cancelled, and receives the cause or null.
                    override fun onAddToBasket(advert: ListingAdvert) {
                        viewModel
                            .addToBasket(advert.advertId, analyticsAdvert)
                            .invokeOnCompletion {
                                addToBasketResult(this@AdvertWidget, advert.advertId, analyticsAdvert, it)
                            }
                    }

                    override fun onUpMyAd(advert: ListingAdvert) {
                        this@AdvertWidget.listener?.onUpAdvertClick(advert)
                    }
                },
                showDivider,
                null,
            )
        }

        // Tracked on every bind that passes the early return, only for b2cAvailable adverts; the
        // page name may be null.
        if (listingAdvert.b2cAvailable) {
            basketTracker.trackProductCardView(
                analyticsAdvert,
                page.pageName?.name
            )
        }

        // Called last, after the holder is bound, and skipped on an identical rebind.
        viewModel.setUp(analyticsAdvert, page)
    }

    /**
     * A calculated price shows priceByn as is; otherwise it is prefixed with the lowercased "from"
     * string, so "130 р." becomes that word followed by " 130 р.". priceText can be null only when
     * the price is calculated and priceByn is null.
     */
    private fun ListingAdvert.buildBookingPrice(
        analyticsAdvert: AnalyticsAdvert,
        listingType: ListingType?,
    ): AdvertViewFeatureApi.BookingPrice {
        val priceText =
            (if (isCalculatedPrice) priceByn else "${context.getString(StringsR.string.from).lowercase(Locale.getDefault())} $priceByn")
        val pricePostfixText = pricePostfix ?: ""

        // A filled price is returned only for analytics adverts marked as booking; otherwise both
        // texts are empty and the third argument is left to its default.
        return if (analyticsAdvert.isBooking && priceText != null) {
            AdvertViewFeatureApi.BookingPrice(
                priceText,
                pricePostfixText,
                listingType == ListingType.FAVORITES,
            )
        } else {
            AdvertViewFeatureApi.BookingPrice("", "")
        }
    }

    /**
     * A tap on the card is reported three ways, since listings listen to different ones: the
     * advert, the analytics action and the opened details.
     */
    private fun AdvertWidgetListener.onAdvertOpened(
        advert: ListingAdvert,
        analyticsAdvert: AnalyticsAdvert,
    ) {
        onAdvertClick(advert)
        onAnalyticsAction(analyticsAdvert)
        onAdvertDetailsOpened(analyticsAdvert)
    }

    /**
     * Checked in order: not b2c or own advert gives Idle, a company account gives Inactive, a
     * loading item gives Unavailable, an item gives Active with its count, and no item gives
     * Active(0). For example, count 3 not loading gives Active(3). A null advert skips the first
     * check.
     */
    private fun resolveAdvertStatus(
        advert: ListingAdvert?,
        accountInfo: AccountInfo,
        item: BasketRepository.Item?,
    ): ListingAdvert.BasketState {
        if (advert?.b2cAvailable == false || advert?.isMy == true) return ListingAdvert.BasketState.Idle
        if (accountInfo.isCompanyAd) return ListingAdvert.BasketState.Inactive

        if (item != null) {
            if (item.isLoading) return ListingAdvert.BasketState.Unavailable
            return ListingAdvert.BasketState.Active(item.count)
        }

        return ListingAdvert.BasketState.Active(0L)
    }

    /**
     * Only taps after this call are affected, since the flag is read at click time.
     */
    override fun setIsOpenAdvertAutomatically(isOpenAutomatically: Boolean) {
        this@AdvertWidget.openAdvertAutomatically = isOpenAutomatically
    }

    override fun setListener(listener: by.zalrezo.mediator.widget.AdvertWidget.AdvertWidgetListener?) {
        this.listener = listener
    }

    /**
     * Maps the XML attribute value; anything outside 0..3 falls back to MINI, so VERTICAL, VIP and
     * RE can only come from bindAdvert.
     */
    private fun styleFromValue(value: Int): AdvertWidgetStyle {
        return when (value) {
            0 -> AdvertWidgetStyle.MINI
            1 -> AdvertWidgetStyle.BIG
            2 -> AdvertWidgetStyle.FASHION
            3 -> AdvertWidgetStyle.FOLLOW_USER
            else -> AdvertWidgetStyle.MINI
        }
    }

    /**
     * Does nothing until style is set. Each call creates a new holder and drops the old one; BIG,
     * VERTICAL and VIP pick a services variant for root-category adverts.
     */
    private fun updateLayoutForStyle() {
        if (!this::style.isInitialized) return

        contentDelegate = style.run {
            when (this) {
                AdvertWidgetStyle.MINI -> AdvertMiniViewHolder()
                AdvertWidgetStyle.BIG -> if (advert?.isRootCategory() == true) {
                    AdvertBigServicesViewHolder()
                } else {
                    AdvertBigViewHolder()
                }
                AdvertWidgetStyle.FASHION -> VerticalAdvertViewHolder()
                AdvertWidgetStyle.VERTICAL -> {
                    if (advert?.isRootCategory() == true) {
                        AdvertServicesViewHolder()
                    } else {
                        AdvertVerticalViewHolder()
                    }
                }
                AdvertWidgetStyle.FOLLOW_USER -> AdvertFollowUserViewHolder()
                AdvertWidgetStyle.VIP -> if (advert?.isRootCategory() == true) {
                    AdvertBigServicesViewHolder()
                } else {
                    AdvertVipViewHolder()
                }
                AdvertWidgetStyle.RE -> AdvertReViewHolder()
                else -> null
            }
        }

        // Gives a view created in code default params before they are adjusted below.
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // FOLLOW_USER wraps both dimensions; every other style matches the parent's width.
        if (style == AdvertWidgetStyle.FOLLOW_USER) {
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // Drops the previous holder's child views, then passes this view and the current advert to
        // the new holder's clearDelegates.
        removeAllViews()
        contentDelegate?.clearDelegates(this, advert)
    }

    /**
     * True only when parentId equals 13000; a null receiver gives false.
     */
    private fun ListingAdvert?.isRootCategory(): Boolean {
        return this?.parentId == 13000L
    }

    private fun initViewModel() {
        // Calls the factory directly rather than through a ViewModelStore, so each widget gets its
        // own AdvertVM.
        viewModel = viewModelProvider.create(AdvertVM::class.java)
    }

    private fun showTransErrorDialog(header: String?, message: String?, button: String?, code: String?) {
        // Needs a parent fragment's childFragmentManager; without one no dialog is shown.
        this.findParentFragment()?.let {
            mediator.resultDialogLauncher.showDialog(it.childFragmentManager, header, message, button, code)
        }
    }

    /**
     * The view has no lifecycle owner, so it uses observeForever; the matching removals happen in
     * onDetachedFromWindow, and reattaching registers again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        with(viewModel.basketItem) {
            observeForever(basketObserver)
        }
        with(viewModel.favoriteState) {
            observeForever(favoriteObserver)
        }
        with(viewModel.seenState) {
            observeForever(availabilityObserver)
        }
        with(viewModel.bookingUrl) {
            observeForever(urlObserver)
        }
        // The observers are registered before the subscriptions start, so values emitted during
        // subscription are delivered here.
        // The basket item is observed from setUp for the view model's lifetime; only the favorite
        // and seen subscriptions that onDetachedFromWindow cancels are renewed.
        viewModel.subscribeFavorites()

        // errors and favoriteErrors carry one-shot Resource values, which the helpers consume with
        // getContentIfNotHandled.
        with(viewModel.errors) {
            observeForever(messageObserver)
        }

        with(viewModel.favoriteErrors) {
            observeForever(transErrorObserver)
        }
    }

    /**
     * Removes the observers registered in onAttachedToWindow before cancelling subscriptions, so
     * nothing is delivered to a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        with(viewModel.basketItem) {
            removeObserver(basketObserver)
        }

        with(viewModel.favoriteState) {
            removeObserver(favoriteObserver)
        }

        with(viewModel.errors) {
            removeObserver(messageObserver)
        }

        with(viewModel.favoriteErrors) {
            removeObserver(transErrorObserver)
        }

        viewModel.cancelSubscriptions()
    }

    /**
     * A missing advertStyle attribute reads as 0, which is MINI. Null attrs leave style unset
     * until bindAdvert, and recycle in finally releases the TypedArray even if reading throws.
     */
    @SuppressLint("ResourceType")
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.AdvertWidget,
                defStyleAttr,
                0
            )

            try {
                val styleValue = a.getInt(R.styleable.AdvertWidget_advertStyle, 0)
                style = styleFromValue(styleValue)

            } finally {
                a.recycle()
            }
        }
    }
}
