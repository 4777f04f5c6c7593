/*
 * Caches the result of every source the advert screen loads in mutable fields and composes them
 * into an AdvertState. loadAdvert streams states through transformLatest and records each one as
 * currentState. The observe methods wrap single loads or library streams in cold flows, and
 * observeFavorite and observeChat also keep their latest value in a field. updateFavorite,
 * updateFollowing, toggleUserInfoItem and reloadMarketAdverts each change one field and call
 * rebuildState, which reruns buildState over the cached fields. startLoading resets the cached
 * fields, so the next advert starts from empty values.
 */
package by.zalrezo.adview.data

import adview.model.VasRecommendationItem
import adview.models.BuyButtonModel
import adview.models.CallAndChatButtonModel
import analytics.AnalyticsTracker
import app.account.AccountInfo
import app.device.LocaleSource
import app.presentation.UserCardMapper
import app.resources.StringProvider
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.adview.data.interactor.BuyWithThisProductInteractor
import by.zalrezo.adview.data.interactor.GetAdvertUseCase
import by.zalrezo.adview.data.interactor.GetB2cDataInteractor
import by.zalrezo.adview.data.interactor.GetBookingDataInteractor
import by.zalrezo.adview.data.interactor.GetMessageTemplatesInteractor
import by.zalrezo.adview.data.interactor.GetRatingInteractor
import by.zalrezo.adview.data.interactor.GetReplyTimeUseCase
import by.zalrezo.adview.data.interactor.GetVasRecommendationUseCase
import by.zalrezo.adview.data.interactor.GetZalrezoMarketAdvertsInteractor
import by.zalrezo.adview.data.interactor.PaymentLinkInteractor
import by.zalrezo.adview.data.interactor.PreCalculateInteractor
import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository
import by.zalrezo.adview.data.interactor.UserDeliveryMapper
import by.zalrezo.adview.ui.AdViewVM
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.basket.BasketRepository
import by.zalrezo.core.common.AppInfo
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.delivery.legacy.integrations.AdDeliveryInfo
import by.zalrezo.delivery.legacy.integrations.DeliveryAdViewInteractor
import by.zalrezo.filter.Filters
import by.zalrezo.filter.SearchParamsBuilder
import by.zalrezo.searchapi.backend.entity.Advert
import by.zalrezo.userinfo.backend.UserInfoRepository
import interaction.InteractionRepository
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.resources.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import model.AdModel
import preferences.AppPreferencesCheck
import promo3.AvPromo

/**
 * Holds everything loaded for the advert on screen. Each source's last value is kept here, so a
 * new [AdvertState.StateBuilder] can be rebuilt from all of them whenever one source emits.
 * Argument order matches [AdvertRepositoryFactory].
 */
class AdvertRepository(
    private val getAdvertUseCase: GetAdvertUseCase,
    private val userInfoRepository: UserInfoRepository,
    val accountInfo: AccountInfo,
    val deliveryAdViewInteractor: DeliveryAdViewInteractor,
    private val paymentLinkInteractor: PaymentLinkInteractor,
    private val messageTemplatesInteractor: GetMessageTemplatesInteractor,
    private val b2cDataInteractor: GetB2cDataInteractor,
    private val dataInteractor: UserDeliveryMapper,
    private val similarAdvertsRepository: SimilarAdvertsRepository,
    val analyticsTracker: AnalyticsTracker,
    private val localeSource: LocaleSource,
    private val avPromoFactory: AvPromo.AvPromoFactory,
    private val advertDataSource: InteractionRepository,
    private val bookingDataInteractor: GetBookingDataInteractor,
    private val ratingInteractor: GetRatingInteractor,
    private val appInfo: AppInfo,
    val dispatchers: DispatcherProvider,
    private val zalrezoMarketAdvertsInteractor: GetZalrezoMarketAdvertsInteractor,
    val basket: BasketRepository,
    private val similarBannerInserter: SimilarBannerInserter,
    private val stringProvider: StringProvider,
    private val appPreferencesCheck: AppPreferencesCheck,
    private val adParameterMapper: AdParameterMapper,
    private val userCardMapper: UserCardMapper,
    private val filters: Filters,
    private val filterSource: SearchParamsBuilder,
    private val preCalculateInteractor: PreCalculateInteractor,
    val buyWithThisProductInteractor: BuyWithThisProductInteractor,
    private val replyTimeUseCase: GetReplyTimeUseCase,
    private val vasRecommendationUseCase: GetVasRecommendationUseCase,
) {

    // The advert on screen, set through setAdvert. While it is null, the ownership checks return
    // false, updateBookingData does nothing, updateFavorite and reloadMarketAdverts return null,
    // and rebuildState leaves the state as it was.
    private var advert: AdvertAV? = null
    // The last state seen by loadAdvert's collector or produced by rebuildState. Only a
    // StateBuilder can be rebuilt; an EmptyState or null is handed back as it is.
    private var currentState: AdvertState? = null
    private var buyButtonData: BuyButtonModel.BuyButtonData? = null
    var userInfo: UserInfoRepository.UserInfoModel? = null
        private set
    // Set only through setPaymentsAndDelivery. buildState reads this field directly instead of
    // taking it as a parameter, as it also does for proSimilarAdverts and isFavorite.
    private var paymentsAndDelivery: AdViewItem.PaymentsAndDelivery? = null
    private var deliveryInfo: AdDeliveryInfo? = null
    private var adModel: AdModel? = null
    var similarAdvertsData: SimilarAdvertsRepository.Result? = null
        private set
    private var proSimilarAdverts: SimilarAdvertsRepository.Result? = null
    private var marketAdverts: GetZalrezoMarketAdvertsInteractor.AdvertsResult? = null
    private var bookingData: GetBookingDataInteractor.BookingData? = null
    private var precalculateResult: PreCalculateInteractor.PrecalculateResult? = null
    private var rating: GetRatingInteractor.Rating? = null
    private var messageTemplates: GetMessageTemplatesInteractor.TemplatesResult? = null
    private var buyWithThisProduct: BuyWithThisProductInteractor.Data? = null
    private var replyTime: String? = null
    private var vasRecommendations: List<VasRecommendationItem>? = null
    private var cachedAdvertIds: MutableList<String> = mutableListOf()
    // Null until observeFavorite emits or updateFavorite runs; once set, buildState prefers it
    // over the advert's own flag.
    private var isFavorite: Boolean? = null
    // Latest value from observeChat; it stays false until that flow emits.
    private var isConversationInProgress: Boolean = false

    /**
     * A new advert id restarts the inner collection, so values of the previous advert never reach
     * the collector after the switch.
     */
    fun loadAdvert(id: String, screenAnalytics: AdViewVM.ScreenAnalytics): Flow<AdvertState> =
        getAdvertUseCase(id).transformLatest {
            // The helper gets this repository and the screen analytics and is invoked with each
            // advert and the flow collector, so everything it emits goes straight downstream.
            // onEach then keeps the newest state for rebuildState and getCurrentState.
            LoadAdvertFlatMapLatest(this@AdvertRepository, screenAnalytics)(it, this)
        }.onEach { currentState = it }

    /**
     * Drops whatever the previous load left behind, so a reload never shows old partial data.
     */
    fun startLoading() {
        // Every cached field goes back to its initial value. lastScreenAnalytics is not among
        // them, so it keeps the analytics of the previous buildState call.
        advert = null
        currentState = null
        buyButtonData = null
        userInfo = null
        paymentsAndDelivery = null
        deliveryInfo = null
        adModel = null
        similarAdvertsData = null
        proSimilarAdverts = null
        marketAdverts = null
        bookingData = null
        precalculateResult = null
        rating = null
        messageTemplates = null
        buyWithThisProduct = null
        replyTime = null
        vasRecommendations = null
        // A fresh list rather than clear(), so a list passed earlier to setCachedAdvertIds is not
        // emptied under its owner.
        cachedAdvertIds = mutableListOf()
        isFavorite = null
        isConversationInProgress = false
    }

    fun getCurrentState(): AdvertState? = currentState

    fun getAdvert(): AdvertAV? = advert

    fun getSimilarAdverts(): SimilarAdvertsRepository.Result? = similarAdvertsData

    fun getProSimilarAdverts(): SimilarAdvertsRepository.Result? = proSimilarAdverts

    fun getZalrezoMarketAdverts(): GetZalrezoMarketAdvertsInteractor.AdvertsResult? = marketAdverts

    fun getBuyWithThisProductAdverts(): BuyWithThisProductInteractor.Data? = buyWithThisProduct

    fun getBookingData(): GetBookingDataInteractor.BookingData? = bookingData

    /**
     * True when the advert on screen belongs to the signed-in account; false while none is loaded.
     */
    fun isCurrentAdvertOwner(): Boolean = advert?.isMy == true

    /**
     * Reloads the booking data of the advert on screen; does nothing while none is loaded.
     */
    suspend fun updateBookingData() {
        // The interactor's get operator loads the data. The new value is only stored here; it
        // reaches the screen at the next rebuildState, which reads this field.
        advert?.let { bookingData = bookingDataInteractor[it] }
    }

    // Gives the same answer as isCurrentAdvertOwner, under a second name.
    fun isOwnAdvert(): Boolean = isCurrentAdvertOwner()

    fun setAdvert(advert: AdvertAV) {
        this.advert = advert
    }

    fun setUserInfo(userInfo: UserInfoRepository.UserInfoModel?) {
        this.userInfo = userInfo
    }

    fun setBuyButtonData(buyButtonData: BuyButtonModel.BuyButtonData?) {
        this.buyButtonData = buyButtonData
    }

    fun setPaymentsAndDelivery(paymentsAndDelivery: AdViewItem.PaymentsAndDelivery) {
        this.paymentsAndDelivery = paymentsAndDelivery
    }

    fun setDeliveryInfo(deliveryInfo: AdDeliveryInfo) {
        this.deliveryInfo = deliveryInfo
    }

    fun setAdModel(adModel: AdModel) {
        this.adModel = adModel
    }

    fun setSimilarAdverts(result: SimilarAdvertsRepository.Result) {
        similarAdvertsData = result
    }

    fun setProSimilarAdverts(result: SimilarAdvertsRepository.Result) {
        proSimilarAdverts = result
    }

    fun setMarketAdverts(result: GetZalrezoMarketAdvertsInteractor.AdvertsResult) {
        marketAdverts = result
    }

    fun setBookingData(bookingData: GetBookingDataInteractor.BookingData) {
        this.bookingData = bookingData
    }

    fun updatePrecalculateResult(result: PreCalculateInteractor.PrecalculateResult?) {
        precalculateResult = result
    }

    fun setRating(rating: GetRatingInteractor.Rating) {
        this.rating = rating
    }

    fun setMessageTemplates(templates: GetMessageTemplatesInteractor.TemplatesResult) {
        messageTemplates = templates
    }

    fun setBuyWithThisProduct(result: BuyWithThisProductInteractor.Data) {
        buyWithThisProduct = result
    }

    fun setReplyTime(replyTime: String) {
        this.replyTime = replyTime
    }

    fun setVasRecommendations(recommendations: List<VasRecommendationItem>) {
        vasRecommendations = recommendations
    }

    // Keeps the caller's list itself, not a copy, so later changes to that list are seen here.
    fun setCachedAdvertIds(ids: MutableList<String>) {
        cachedAdvertIds = ids
    }

    fun currentBuyButton(): BuyButtonModel.BuyButtonData? = buyButtonData

    fun currentUserInfo(): UserInfoRepository.UserInfoModel? = userInfo

    fun currentRating(): GetRatingInteractor.Rating? = rating

    fun currentReplyTime(): String? = replyTime

    fun currentMarketAdverts(): GetZalrezoMarketAdvertsInteractor.AdvertsResult? = marketAdverts

    fun currentBooking(): GetBookingDataInteractor.BookingData? = bookingData

    fun currentTemplates(): GetMessageTemplatesInteractor.TemplatesResult? = messageTemplates

    fun currentBuyWithThis(): BuyWithThisProductInteractor.Data? = buyWithThisProduct

    fun currentDelivery(): AdDeliveryInfo? = deliveryInfo

    fun currentSimilar(): SimilarAdvertsRepository.Result? = similarAdvertsData

    fun currentVas(): List<VasRecommendationItem>? = vasRecommendations

    internal fun deliveryMapper(): UserDeliveryMapper = dataInteractor

    internal fun similarAdvertsRepository(): SimilarAdvertsRepository = similarAdvertsRepository

    /**
     * The seller's profile; a failed or missing lookup gives null.
     */
    fun observeUserInfo(accountId: String): Flow<UserInfoRepository.UserInfoModel?> = flow {
        // One request per collection: the flow emits exactly one value and completes, unless the
        // lookup throws.
        val result = userInfoRepository.getUserInfo(accountId)
        emit((result as? UserInfoRepository.UserResult.Success)?.userInfo)
    }.logUserInfoErrors()

    /**
     * B2C price and basket button; the basket's count for the advert is laid over each value.
     */
    fun observeBuyButton(advert: AdvertAV): Flow<BuyButtonModel.BuyButtonData?> =
        B2cBuyButtonFlow(flow { emit(b2cDataInteractor(advert)) }, this, advert)

    fun observeSimilar(params: AdvertAV, advert: Advert): Flow<SimilarAdvertsRepository.Result> = flow {
        // A cold flow, so each collection sends a new request and emits its single result.
        emit(similarAdvertsRepository.getSimilarAdverts(params, false, advert))
    }.logSimilarAdvertsErrors()

    fun observeRecommendations(params: AdvertAV, recommendations: Boolean): Flow<SimilarAdvertsRepository.Result> =
        similarAdvertsPro(params, recommendations).logSimilarAdvertsProErrors()

    fun observeReplyTime(params: AdvertAV): Flow<GetReplyTimeUseCase.ReplyTimeResult> = flow {
        // No error step is chained here, unlike observeSimilar or observeRating, so an exception
        // from loadReplyTime reaches the collector.
        emit(replyTimeUseCase.loadReplyTime(params.accountId))
    }

    fun observeBooking(isServices: Boolean): Flow<AdViewItem.PaymentsAndDelivery> =
        paymentsAndDeliveryItems(isServices).logPaymentsAndDeliveryErrors()

    fun observeTemplates(params: AdvertAV): Flow<GetMessageTemplatesInteractor.TemplatesResult> = flow {
        // A null result emits nothing, so the flow can complete without any value.
        messageTemplatesInteractor.loadTemplates(params)?.let { emit(it) }
    }.logMessageTemplatesErrors()

    fun observeMarket(params: AdvertAV): Flow<GetZalrezoMarketAdvertsInteractor.AdvertsResult> = flow {
        emit(zalrezoMarketAdvertsInteractor.loadMarketAdverts(params))
    }.logZalrezoMarketAdvertsErrors()

    fun observeRating(params: AdvertAV): Flow<GetRatingInteractor.Rating> = flow {
        // A null rating ends the flow without any value.
        ratingInteractor.loadRating(params)?.let { emit(it) }
    }.logRatingsErrors()

    /**
     * Takes the backend advert, which the recommendation request reads its category from.
     */
    fun observeVas(advert: Advert): Flow<GetVasRecommendationUseCase.VasRecommendationResult> = flow {
        // Like observeReplyTime, no error step is chained, so a failure reaches the collector.
        emit(vasRecommendationUseCase.loadVasRecommendation(advert))
    }

    fun observeDelivery(params: AdvertAV): Flow<app.delivery4.DeliveryStatus> = flow {
        emitDeliveryStatus(params, this@AdvertRepository)
    }.logDeliveryStatusErrors()

    /**
     * The favourite flag of the advert on screen; the last emitted value wins over the advert's own.
     */
    fun observeFavorite(params: AdvertAV): Flow<Boolean> =
        advertDataSource.observeFavorite(params).onEach { isFavorite = it }

    // Passed straight through; unlike observeFavorite and observeChat, nothing is cached.
    fun observeHistory(params: AdvertAV): Flow<Long> = advertDataSource.observeHistory(params)

    // Records each value so isConversationInProgress can answer synchronously.
    fun observeChat(params: AdvertAV): Flow<Boolean> =
        advertDataSource.observeChat(params).onEach { isConversationInProgress = it }

    fun observeAdvertViews(advert: Advert): Flow<Int> = advertDataSource.observeAdvertViews(advert)

    /**
     * Booking adverts only: the booking data, once per precalculated price of its preselected dates.
     */
    fun observeBookingData(params: AdvertAV): Flow<GetBookingDataInteractor.BookingData> = flow {
        // An advert without booking gives an empty flow that completes at once.
        if (!params.isBookingEnabled) return@flow
        // The interactor's get operator loads the booking data once per collection.
        val data = bookingDataInteractor[params]
        // Priced for the data's preselected dates and day count, with an empty map as the third
        // argument. The inner flow emits one result and runs again only if it is collected again.
        val precalculate = flow { emit(preCalculateInteractor(data.filterDateSelect, data.days, emptyMap())) }
        emitAll(BookingDataFlow(precalculate, this@AdvertRepository, data))
    }.catch { logBookingDataError(it) }

    fun observeBuyWithThisProduct(params: AdvertAV): Flow<BuyWithThisProductInteractor.Data> = flow {
        emitBuyWithThisProductAdverts(params, this@AdvertRepository)
    }.catch { logBuyWithThisProductError(it) }

    /** The buy button again with the basket's count each time the advert's basket item changes. */
    fun observeBasket(params: AdvertAV): Flow<BuyButtonModel.BuyButtonData> =
        ObserveBasketMapNotNull(basket.observeItem(params.id), this).catch { observeBasketErrorHandler(it) }

    fun isConversationInProgress(): Boolean = isConversationInProgress

    /**
     * Sets the favourite flag when [listId] is the advert on screen and rebuilds the state; null
     * for any other advert or before the first state.
     */
    fun updateFavorite(listId: Long, isFavorite: Boolean): AdvertState? {
        val advert = advert ?: return null
        // Favourite events carry the advert id or its list id, depending on the favourites API.
        if ((advert.id != listId && advert.listId != listId) || currentState == null) return null
        // Example: an advert with id 5 and list id 77 accepts an event for 77 or 5 and rejects one
        // for 6. The flag goes into this field rather than the advert, so every later rebuild
        // keeps it over the advert's own value.
        this.isFavorite = isFavorite
        return rebuildState()
    }

    /** Flips the seller's following flag at once, before the request; null while nothing is loaded. */
    fun toggleUserInfoItem(): AdvertState? {
        // A null flag counts as not following, so null or false becomes true and true becomes
        // false. The followers count is left alone until a confirmed change arrives through
        // updateFollowing.
        val info = userInfo ?: return null
        return updateFollowing(info.isFollowing != true, false)
    }

    /**
     * Sets the seller's following flag; with [updateFollowers] (a confirmed follow or unfollow) the
     * followers count moves by one with it.
     */
    fun updateFollowing(isFollowing: Boolean, updateFollowers: Boolean): AdvertState? {
        val info = userInfo ?: return null
        if (currentState == null) return null
        // Example: with 10 followers, a confirmed follow gives 11 and a confirmed unfollow gives
        // 9. Without updateFollowers the count stays 10, and an unknown count stays null.
        val followers = info.followers?.let {
            if (updateFollowers) it + if (isFollowing) 1 else -1 else it
        }
        // copy keeps every other field of the seller's profile as it was.
        userInfo = info.copy(isFollowing = isFollowing, followers = followers)
        return rebuildState()
    }

    private fun rebuildState(): AdvertState? {
        // Only a StateBuilder is recomputed; null, EmptyState or a missing advert hand back the
        // current state unchanged.
        val state = currentState as? AdvertState.StateBuilder ?: return currentState
        val params = advert ?: return currentState
        // Rebuilds from the cached fields. If buildState has never run, lastScreenAnalytics is
        // null and the old state comes back unchanged; otherwise the new state is stored as
        // currentState.
        return buildState(
            params, buyButtonData, userInfo, rating, replyTime, marketAdverts, bookingData, messageTemplates,
            buyWithThisProduct, deliveryInfo, lastScreenAnalytics ?: return state, similarAdvertsData, vasRecommendations
        ).also { currentState = it }
    }

    // Written by every buildState call, so rebuilds can reuse the screen analytics without a
    // caller passing them in.
    private var lastScreenAnalytics: AdViewVM.ScreenAnalytics? = null

    /**
     * Loads the market adverts of the advert on screen again and rebuilds the state; null while
     * none is loaded.
     */
    suspend fun reloadMarketAdverts(): AdvertState? {
        val params = advert ?: return null
        // collect suspends until the market flow completes, and each value it emits replaces
        // marketAdverts before the rebuild below.
        observeMarket(params).collect { marketAdverts = it }
        return rebuildState()
    }

    /**
     * The analytics data of the advert on screen or of one listed on it (similar, pro, market and
     * buy-with-this-product adverts); null when none has the id.
     */
    fun getAnalyticsAdvert(adId: Long): AnalyticsAdvert? {
        // The advert on screen is checked first, so its own analytics data wins over a listed
        // advert with the same id.
        advert?.analyticsData?.takeIf { it.id == adId }?.let { return it }
        // Each group becomes one list, and null groups are dropped. The buy-with-this-product
        // adverts of all chips are merged into a single list.
        val listed = listOfNotNull(similarAdvertsData?.adverts, proSimilarAdverts?.adverts, marketAdverts?.adverts) +
            listOfNotNull(buyWithThisProduct?.advertsByChip?.values?.flatten())
        // Searched lazily in the order similar, pro, market, buy-with-this-product. The first
        // advert whose analytics id matches is returned.
        return listed.asSequence().flatten().map { it.analyticsAdvert }.firstOrNull { it.id == adId }
    }

    /**
     * Composes the rows of the screen from every loaded source, in the order [AdViewItem] declares
     * them; a row is left out while its data is missing. ids are the rows' keys.
     */
    fun buildState(
        params: AdvertAV,
        buyButton: BuyButtonModel.BuyButtonData?,
        userInfo: UserInfoRepository.UserInfoModel?,
        rating: GetRatingInteractor.Rating?,
        replyTime: String?,
        market: GetZalrezoMarketAdvertsInteractor.AdvertsResult?,
        booking: GetBookingDataInteractor.BookingData?,
        templates: GetMessageTemplatesInteractor.TemplatesResult?,
        buyWithThis: BuyWithThisProductInteractor.Data?,
        delivery: AdDeliveryInfo?,
        screenAnalytics: AdViewVM.ScreenAnalytics,
        similar: SimilarAdvertsRepository.Result?,
        vas: List<VasRecommendationItem>?,
    ): AdvertState.StateBuilder {
        // Stored before anything else, so rebuildState can call this again with the same
        // analytics.
        lastScreenAnalytics = screenAnalytics
        val isOwner = params.isMy
        val items = mutableListOf<AdViewItem>()
        // Always the first row. The isFavorite field wins when set: if the advert says false and
        // the field says true, the header shows true. The owner never sees the favourite toggle.
        items += AdViewItem.Header(
            advert = params,
            isFavorite = isFavorite ?: params.isFavorite,
            showIsFavorite = !isOwner,
            showTime = true,
            showPrice = true,
            bookingPrice = booking?.price,
            showBookingZalrezoCardPromo = false,
            screenAnalytics = screenAnalytics,
            serviceLabels = emptyList()
        )
        // Added only for other users, and only when at least one template was loaded.
        templates?.templates?.takeIf { it.isNotEmpty() && !isOwner }?.let { items += AdViewItem.MessageTemplates(it) }
        // Labels keep the order delivery, installment, VIN, and a false flag drops its label. With
        // no flag set, the row is left out.
        val labels = listOfNotNull(
            AdViewItem.Labels.DELIVERY_LABEL.takeIf { params.deliveryPro },
            AdViewItem.Labels.INSTALLMENT_LABEL.takeIf { params.installmentPro },
            AdViewItem.Labels.VIN_LABEL.takeIf { params.vinIsIndicated },
        )
        if (labels.isNotEmpty()) items += AdViewItem.Labels(labels)
        // Null, empty or whitespace-only text gives no body row.
        if (!params.body.isNullOrBlank()) items += AdViewItem.Body(params, isCollapsable = true)
        // The date-and-id row and the region row are added for every advert.
        items += AdViewItem.DateId(params)
        // Phones appear only for the owner, and only when the list has entries.
        params.ownerPhones?.takeIf { isOwner && it.isNotEmpty() }?.let { items += AdViewItem.OwnersPhone(it) }
        params.photo3dLink?.let { items += AdViewItem.Photo3D(it) }
        // Groups are sorted by groupOrder. sortedBy is stable, so groups with equal orders keep
        // the map's iteration order.
        items += adParameterMapper.buildParameterGroups(params).values.sortedBy { it.groupOrder }
        // Services adverts show their address further down as ServiceAddress, so this row is for
        // all other adverts.
        if (!params.isServices && !params.address.isNullOrBlank()) items += AdViewItem.Address(params)
        // The link row needs both a link and the isShowImportLink flag.
        params.webAdvertLink?.takeIf { params.isShowImportLink }?.let { items += AdViewItem.AdvertLink(it.url) }
        items += AdViewItem.Region(params)
        // The complain row and the call and chat row are for non-owners only. The call and chat
        // row also needs at least one of its two flags, which it carries through.
        if (!isOwner) items += AdViewItem.Complain
        // Any loaded buy button adds the promo row, whether or not the viewer is the owner.
        buyButton?.let { items += AdViewItem.BuyButtonPromo(it) }
        if (!isOwner && (params.isShowCall || params.isShowChat)) {
            items += AdViewItem.CallAndChatButton(CallAndChatButtonModel.CallAndChatData(params.isShowCall, params.isShowChat))
        }
        params.webShopLink?.takeIf { params.isShowWebShopLink }?.let { items += AdViewItem.WebLink(it.url, it.text) }
        if (params.isMonthlyRent) items += AdViewItem.MonthlyRentZalrezoMessagingInfo
        // Booking data without success-rate data adds nothing here.
        booking?.takeIf { it.successRateData != null }?.let { items += AdViewItem.BookingSuccessRate(it) }
        similar?.takeIf { it.adverts.isNotEmpty() }?.let {
            // The same titles the older adverts row used: a company's other adverts are its pro adverts.
            val title = when {
                // Branches are checked in order: an apartments result keeps its title even for a
                // company advert, and a company's other results get the pro title.
                it.type == SimilarAdvertsRepository.SimilarAdvertsType.APARTMENTS -> R.string.adview_apartments_adverts
                params.isCompanyAdvert -> R.string.adview_pro_adverts
                else -> R.string.adview_similar_adverts_title
            }
            items += AdViewItem.SimilarAdverts(title, it.adverts, it.type, it.isMlRecommendations)
        }
        // Market adverts need a non-empty list; a null result or a null list adds nothing.
        market?.adverts?.takeIf { it.isNotEmpty() }?.let { items += AdViewItem.SimilarAdvertsZalrezoMarket(it) }
        // Read from the field, not a parameter, so this row follows setProSimilarAdverts even on
        // calls from outside rebuildState.
        proSimilarAdverts?.takeIf { it.adverts.isNotEmpty() }?.let {
            items += AdViewItem.SimilarAdvertsPro(R.string.adview_pro_adverts, it.adverts, it.isMlRecommendations)
        }
        buyWithThis?.chips?.takeIf { it.isNotEmpty() }?.let { chips ->
            val title = buyWithThis.blockLabels?.let {
                // When the locale's language equals that of the BY locale, the by label is used,
                // otherwise the ru label. Without block labels the title is null. The first chip's
                // id is passed along as the selected one.
                if (localeSource.locale.language == AppLocale.Locales.BY.language) it.by else it.ru
            }
            items += AdViewItem.BuyWithThisProductAdverts(title, chips, chips.first().id, buyWithThis.advertsByChip)
        }
        // Any loaded seller profile adds the user card, mapped together with the advert.
        userInfo?.let { items += AdViewItem.UserWidgetInfo(userCardMapper.toUserCard(params, it)) }
        (rating as? GetRatingInteractor.Rating.RatingData)?.let {
            // Example: a rating with total 0 and no reviews gives a Rating row whose last flag is
            // true. When reviews are present, the preview row is used instead, and any other
            // rating variant adds no row.
            items += if (it.reviews.isNotEmpty()) {
                AdViewItem.RatingsPreview(it.rating, it.total, params.id, params.accountId, it.reviews, params.isServices)
            } else {
                AdViewItem.Rating(it.rating, it.total, params.id, params.accountId, params.isServices, it.total == 0)
            }
        }
        // Server-driven components are added only when metadata is present. Each child of the root
        // becomes its own row, and a missing root adds none.
        booking?.metaData?.let { metadata ->
            booking.serverDrivenUiRoot?.children?.forEach { items += AdViewItem.ServerDrivenUiComponent(it, metadata) }
        }
        // The stored payments-and-delivery row, added only once setPaymentsAndDelivery has run
        // since the last startLoading.
        paymentsAndDelivery?.let { items += it }
        // The counterpart of the address row above: for services adverts only, with a flag for
        // whether coordinates exist.
        if (params.isServices && !params.address.isNullOrBlank()) {
            items += AdViewItem.ServiceAddress(params.address, params.coordinates != null)
        }
        if (params.vinAuto != null) items += AdViewItem.VinParams(params.vinAuto, params.vinAutoFull)
        // VAS recommendations are shown only to the owner, and only when the list is not empty.
        vas?.takeIf { isOwner && it.isNotEmpty() }?.let { items += AdViewItem.VasRecommendation(it) }
        // Rows whose id is null are skipped in ids, so ids can be shorter than items and does not
        // line up with it by index.
        return AdvertState.StateBuilder(params, items, items.mapNotNull { it.id }, replyTime)
    }

    // StateBuilder carries the composed rows, and it is the only variant rebuildState recomputes.
    sealed class AdvertState {
        data class StateBuilder(
            val advert: AdvertAV,
            val items: List<AdViewItem>,
            val ids: List<String>,
            val replyTime: String?,
        ) : AdvertState()

        /**
         * Carries no data; rebuildState returns it unchanged.
         */
        object EmptyState : AdvertState()
    }
}
