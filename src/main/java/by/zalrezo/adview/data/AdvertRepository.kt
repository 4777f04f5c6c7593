package by.zalrezo.adview.data

import adview.model.VasRecommendationItem
import adview.models.BuyButtonModel
import analytics.AnalyticsTracker
import app.account.AccountInfo
import app.device.LocaleSource
import app.presentation.UserCardMapper
import app.resources.StringProvider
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
import kotlinx.coroutines.flow.Flow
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

    private var advert: AdvertAV? = null
    private var currentState: AdvertState? = null
    private var buyButtonData: BuyButtonModel.BuyButtonData? = null
    var userInfo: UserInfoRepository.UserInfoModel? = null
        private set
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

    /**
     * A new advert id restarts the inner collection, so values of the previous advert never reach
     * the collector after the switch.
     */
    fun loadAdvert(id: String, screenAnalytics: AdViewVM.ScreenAnalytics): Flow<AdvertState> =
        getAdvertUseCase(id).transformLatest {
            LoadAdvertFlatMapLatest(this@AdvertRepository, screenAnalytics)(it, this)
        }.onEach { currentState = it }

    /**
     * Drops whatever the previous load left behind, so a reload never shows old partial data.
     */
    fun startLoading() {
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
        cachedAdvertIds = mutableListOf()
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
        advert?.let { bookingData = bookingDataInteractor[it] }
    }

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
        val result = userInfoRepository.getUserInfo(accountId)
        emit((result as? UserInfoRepository.UserResult.Success)?.userInfo)
    }.logUserInfoErrors()

    /**
     * B2C price and basket button; the basket's count for the advert is laid over each value.
     */
    fun observeBuyButton(advert: AdvertAV): Flow<BuyButtonModel.BuyButtonData?> =
        B2cBuyButtonFlow(flow { emit(b2cDataInteractor(advert)) }, this, advert)

    fun observeSimilar(params: AdvertAV, advert: Advert): Flow<SimilarAdvertsRepository.Result> = flow {
        emit(similarAdvertsRepository.getSimilarAdverts(params, false, advert))
    }.logSimilarAdvertsErrors()

    fun observeRecommendations(params: AdvertAV, recommendations: Boolean): Flow<SimilarAdvertsRepository.Result> =
        similarAdvertsPro(params, recommendations).logSimilarAdvertsProErrors()

    fun observeReplyTime(params: AdvertAV): Flow<GetReplyTimeUseCase.ReplyTimeResult> = flow {
        emit(replyTimeUseCase.loadReplyTime(params.accountId))
    }

    fun observeBooking(isServices: Boolean): Flow<AdViewItem.PaymentsAndDelivery> =
        paymentsAndDeliveryItems(isServices).logPaymentsAndDeliveryErrors()

    fun observeTemplates(params: AdvertAV): Flow<GetMessageTemplatesInteractor.TemplatesResult> = flow {
        messageTemplatesInteractor.loadTemplates(params)?.let { emit(it) }
    }.logMessageTemplatesErrors()

    fun observeMarket(params: AdvertAV): Flow<GetZalrezoMarketAdvertsInteractor.AdvertsResult> = flow {
        emit(zalrezoMarketAdvertsInteractor.loadMarketAdverts(params))
    }.logZalrezoMarketAdvertsErrors()

    fun observeRating(params: AdvertAV): Flow<GetRatingInteractor.Rating> = flow {
        ratingInteractor.loadRating(params)?.let { emit(it) }
    }.logRatingsErrors()

    /**
     * Takes the backend advert, which the recommendation request reads its category from.
     */
    fun observeVas(advert: Advert): Flow<GetVasRecommendationUseCase.VasRecommendationResult> = flow {
        emit(vasRecommendationUseCase.loadVasRecommendation(advert))
    }

    fun observeDelivery(params: AdvertAV): Flow<app.delivery4.DeliveryStatus> = flow {
        emitDeliveryStatus(params, this@AdvertRepository)
    }.logDeliveryStatusErrors()

    sealed class AdvertState {
        data class StateBuilder(
            val advert: AdvertAV,
            val items: List<AdViewItem>,
            val ids: List<String>,
            val replyTime: String?,
        ) : AdvertState()

        object EmptyState : AdvertState()
    }
}
