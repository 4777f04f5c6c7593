/*
 * Drives the advert list shown for a map search: it starts a session from a set of advert ids,
 * loads adverts page by page, keeps them in sync with advert events, and turns user taps into
 * one-off effects. Screen data lives in a MutableStateFlow of MapAdvertsScreenState that is
 * changed through updateState, and effects go out through the channel via sendEvent. The Init
 * action calls startMapSession, which resets the state, subscribes to advert events, sets the
 * analytics context and sets the loader parameters before the first load. Retry and LoadNextPage
 * reuse loadAdverts, which appends each loaded page to the current list.
 */
package by.zalrezo.map.ui.adverts

import soltadex.SoltaDexViewModel
import analytics8.AdvertAnalyticsData
import auth4.LoginHandler
import androidx.lifecycle.viewModelScope
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.favorites.usecase.FavoriteAnalyticsUseCase
import by.zalrezo.map.ui.adverts.domain.AdvertEvent
import by.zalrezo.map.ui.adverts.domain.AdvertFavoritesUpdater
import by.zalrezo.map.ui.adverts.domain.LoadMapAdvertsInteractor
import by.zalrezo.map.ui.adverts.domain.BrameVexAnalytics
import by.zalrezo.map.ui.adverts.domain.ObserveAdvertEventsUseCase
import by.zalrezo.mediator.api.AdvertViewFeatureApi
import by.zalrezo.mediator.api.PhoneFeatureApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import adverts.listitem.AdvertData
import mvi.ViewAction

internal class AdvertsVM(
    private val authorizationApi: LoginHandler,
    private val trackMapAdvertsEventInteractor: BrameVexAnalytics,
    private val loadMapAdvertsInteractor: LoadMapAdvertsInteractor,
    private val observeAdvertEventsUseCase: ObserveAdvertEventsUseCase,
    private val toggleFavoriteUseCase: FavoriteAnalyticsUseCase,
    private val updateAdvertListUseCase: AdvertFavoritesUpdater,
) : SoltaDexViewModel<MapAdvertsScreenState, MapAdvertsEffect>() {

    override val mutableState = MutableStateFlow(MapAdvertsScreenState())
    /**
     * The channel is built with the default rendezvous capacity and DROP_OLDEST, so it behaves as
     * a one-slot buffer. If several effects are sent before the UI collects them, only the newest
     * one is delivered.
     */
    override val eventChannel = Channel<MapAdvertsEffect>(onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Holds only the running favorite-toggle flow, so a new favorite click can cancel the previous
     * one.
     */
    private var loadingJob: Job? = null

    override fun onAdvertClicked(analyticsAdvert: AnalyticsAdvert) {
        viewModelScope.launch {
            // The advert is looked up by id in the current state. If it is not in the list,
            // nothing is tracked and no OpenAdvert effect is sent.
            val advert = state.value.adverts.firstOrNull { it.data.advertId == analyticsAdvert.id }
            advert?.data?.let { advertData ->
                trackMapAdvertsEventInteractor.trackAdvertClick(advertData.advertId)
                sendEvent(MapAdvertsEffect.OpenAdvert(analyticsAdvert, createBookingPrice(advertData)))
            }
        }
    }

    override fun onCallButtonClicked(advert: ListingAdvert, advertAnalyticsData: AdvertAnalyticsData) {
        // The per-advert loading flag set here is cleared only when a PhonesLoadingFinished action
        // arrives for the same advertId.
        setAdvertLoading(advert.advertId, true)
        val advertAnalytics = advertAnalyticsData.analyticsAdvert
        // Only the RE_MAP page maps to RE_LISTING. Every other page name maps to LISTING.
        val source = if (advertAnalyticsData.rudderPage.pageName == RudderPage.Name.RE_MAP) {
            PhoneFeatureApi.PhoneSource.RE_LISTING
        } else {
            PhoneFeatureApi.PhoneSource.LISTING
        }
        val analyticsData = PhoneFeatureApi.AnalyticsData(
            analyticsAdvert = advertAnalytics,
            source = source,
            origin = advertAnalyticsData.additionalAnalyticsData.origin,
            originListName = advertAnalyticsData.additionalAnalyticsData.originListName,
            searchUid = advertAnalyticsData.analyticsAdvert.searchUid,
            rudderMap = advertAnalyticsData.additionalAnalyticsData.rudderMap,
        )

        val userData = PhoneFeatureApi.UserData(
            accountId = advert.accountId,
            userName = advert.userName,
            tradeMark = advert.trademark,
            contactPersonName = advert.contactPersonName,
            isCompany = advert.isCompany,
            isMe = advert.isMy,
        )
        sendEvent(MapAdvertsEffect.CallButtonClicked(advert.advertId, analyticsData, userData))
    }

    override fun onBookingButtonClicked(advertId: Long, analyticsAdvert: AnalyticsAdvert) {
        viewModelScope.launch {
            trackMapAdvertsEventInteractor.trackBookingClicks(analyticsAdvert)
            sendEvent(MapAdvertsEffect.BookingClicked(advertId))
        }
    }

    override fun onVasButtonClicked(advertId: Long, hasBooking: Boolean) {
        viewModelScope.launch {
            // When the user is logged out the tap is ignored silently; unlike favorites, no login
            // is requested.
            if (authorizationApi.isLoggedIn()) {
                trackMapAdvertsEventInteractor.trackAdView(advertId)
                sendEvent(MapAdvertsEffect.ShowVasBottomSheet(advertId, hasBooking))
            }
        }
    }

    override fun onFavoriteClicked(isFavorite: Boolean, advertAnalyticsData: AdvertAnalyticsData) {
        if (!authorizationApi.isLoggedIn()) {
            // Retry once the user has logged in
            authorizationApi.login({ onFavoriteClicked(isFavorite, advertAnalyticsData) })
            return
        }

        // Cancelling first means that with rapid repeated taps, only the latest toggle's flow
        // keeps running.
        loadingJob?.cancel()
        loadingJob = toggleFavoriteUseCase.trackFavorite(
            isFavorite = isFavorite,
            analyticsAdvert = advertAnalyticsData.analyticsAdvert,
            rudderMap = advertAnalyticsData.additionalAnalyticsData.rudderMap,
            rudderPage = advertAnalyticsData.rudderPage
        )
            .catch { e ->
                val error = (e as? FavoritesRepository.TransError)?.label
                sendEvent(MapAdvertsEffect.ShowFavoritesErrorDialog(error, e))
            }.launchIn(viewModelScope)
    }

    fun applyFavoriteUpdate(listId: Long, isFavorite: Boolean) {
        // Matching the list by listId is left to the updater. This update also ends any loading
        // state and drops the screen error.
        updateState {
            copy(
                adverts = updateAdvertListUseCase.setFavoriteForList(adverts, listId, isFavorite),
                loading = false,
                error = null
            )
        }
    }

    fun removeAdvert(id: Long) {
        // Runs when an advert's seen state changes. The list rewrite is left to the updater, and
        // loading and error are reset as in applyFavoriteUpdate.
        updateState {
            copy(
                adverts = updateAdvertListUseCase.insertPlaceholderAfterFirst(adverts, id),
                loading = false,
                error = null
            )
        }
    }

    private fun setLoading() {
        updateState {
            copy(error = null, loading = true)
        }
    }

    private fun showError(error: Throwable) {
        updateState {
            copy(error = error, loading = false)
        }
    }

    fun createBookingPrice(data: AdvertData): AdvertViewFeatureApi.BookingPrice? {
        val priceByn = data.priceByn
        val postFix = data.pricePostfix.orEmpty()
        // There are three cases: a booking advert with a priceByn uses that price plus the
        // postfix, with a null postfix becoming empty; a booking advert without a price gets an
        // empty BookingPrice; a non-booking advert gets null.
        return when {
            data.isBooking && priceByn != null -> AdvertViewFeatureApi.BookingPrice(
                priceByn,
                postFix
            )

            data.isBooking -> AdvertViewFeatureApi.BookingPrice("", "")
            else -> null
        }
    }

    fun loadAdverts() {
        viewModelScope.launch {
            // Clearing the error here means a Retry shows loading instead of the old failure.
            setLoading()
            loadMapAdvertsInteractor()
                .onSuccess { adverts ->
                    val allAdverts = state.value.adverts + adverts
                    updateState { copy(loading = false, adverts = allAdverts, error = null, allAdvertsLoaded = adverts.isEmpty()) }
                }.onFailure { error ->
                    showError(error)
                }
        }
    }

    fun observeAdvertUpdates() {
        // The collector runs in viewModelScope until that scope is cancelled. Each call starts
        // another collector.
        observeAdvertEventsUseCase.observeEvents()
            .onEach { event ->
                when (event) {
                    is AdvertEvent.FavoriteStateChanged -> applyFavoriteUpdate(event.listId, event.isFavorite)
                    is AdvertEvent.SeenStateChanged -> removeAdvert(event.advertId)
                    is AdvertEvent.UserLoggedOut -> refreshFavorites()
                }
            }.launchIn(viewModelScope)
    }

    fun refreshFavorites() {
        // Runs on logout and resets the selected flags on the adverts currently held.
        updateState {
            copy(
                adverts = updateAdvertListUseCase.clearSelectedFlags(adverts)
            )
        }
    }

    fun startMapSession(advertIds: List<Long>, searchUid: String, rudderMap: RudderMap) {
        updateState {
            // The state is replaced rather than copied, so adverts from an earlier session are
            // dropped before loadAdverts appends to the list.
            MapAdvertsScreenState(
                loading = true
            )
        }

        observeAdvertUpdates()
        trackMapAdvertsEventInteractor.setSearchContext(
            searchUid = searchUid,
            mapZoom = rudderMap.zoom
        )

        // This must run before loadAdverts, because the interactor is invoked without arguments
        // and relies on these parameters.
        loadMapAdvertsInteractor.updateParams(
            ids = advertIds,
            uid = searchUid,
            rudderMap = rudderMap
        )

        loadAdverts()
    }

    override suspend fun processAction(action: ViewAction) {
        // The base class handles the action first, and then the screen-specific branches run.
        super.processAction(action)
        when (action) {
            is MapAdvertsAction.Init -> startMapSession(
                advertIds = action.advertIds,
                searchUid = action.searchUid,
                rudderMap = action.rudderMap
            )

            is MapAdvertsAction.Retry -> loadAdverts()

            is MapAdvertsAction.PhonesLoadingFinished -> setAdvertLoading(
                action.advertId,
                isLoading = false
            )

            is MapAdvertsAction.LoadNextPage -> loadAdverts()
        }
    }

    /**
     * Shared by the call-button path, which sets the flag, and the PhonesLoadingFinished action,
     * which clears it.
     */
    fun setAdvertLoading(advertId: Long, isLoading: Boolean) {
        updateState {
            copy(adverts = updateAdvertListUseCase.setAdvertLoading(adverts, advertId, isLoading))
        }
    }
}
