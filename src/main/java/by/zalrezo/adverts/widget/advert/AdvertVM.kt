/*
 * A view model for one advert widget that exposes favorite, seen, basket and booking state as
 * LiveData, kept in step with the repositories. setUp must run first because it fills the lateinit
 * advert and page fields that the other paths read. It then loads the first favorite and seen
 * values, starts a basket observer and subscribes to the favorite and history change streams.
 * cancelSubscriptions and subscribeFavorites stop and restart those two streams, and a logout
 * event clears the favorite and basket state.
 */
package by.zalrezo.adverts.widget.advert

import androidx.lifecycle.MutableLiveData
import auth4.LoginHandler
import booking.url.ImageLoader
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.basket.BasketRepository
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.favorites.backend.FavoritesRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import preferences.AppPreferencesCheck

class AdvertVM(
    private val favoritesRepository: FavoritesRepository,
    private val authorizationApi: LoginHandler,
    private val basketRepository: BasketRepository,
    private val historyRepository: AdvertsHistoryRepository,
    private val favoritesApiVersionHelper: AppPreferencesCheck,
    private val bookingHotelUrlFormatter: ImageLoader,
    authEvents: AuthEvents
) : ViewModelWithAuthEvents(authEvents) {

    /**
     * Assigned only in setUp; reading it before then throws, which is why subscribeFavorites
     * checks isInitialized.
     */
    private lateinit var analyticsAdvert: AnalyticsAdvert
    private lateinit var page: RudderPage
    /**
     * The jobs are kept so that each re-subscription cancels the earlier collector rather than
     * adding a second one.
     */
    private var favoriteJob: Job? = null
    private var historyJob: Job? = null
    private var basketJob: Job? = null

    val basketItem = MutableLiveData<BasketRepository.Item>()
    val favoriteState = MutableLiveData<Boolean>()
    val seenState = MutableLiveData<Boolean>()
    val bookingUrl = MutableLiveData<String>()
    /**
     * Gets failures from setFavorite that are not TransError, each paired with a null string.
     */
    val errors = MutableLiveData<Resource<Pair<Throwable, String?>>>()
    val favoriteErrors = MutableLiveData<Resource<FavoritesRepository.TransError>>()

    /**
     * The fields are assigned before the setup calls because every one of those calls reads
     * analyticsAdvert.
     */
    fun setUp(analyticsAdvert: AnalyticsAdvert, page: RudderPage) {
        this.analyticsAdvert = analyticsAdvert
        this.page = page
        setUpFavorite()
        setUpIsSeen()
        setUpBasket()
        subscribeToFavoriteChanges()
        subscribeToHistoryAdvertsChanges()
    }

    fun setBookingUrl(urlHotel: String) {
        val url = bookingHotelUrlFormatter.rewriteUrl(urlHotel)
        bookingUrl.setValue(url)
    }

    fun setFavorite(isSelected: Boolean, source: RudderMap) {
        // The login callback calls setFavorite again, so the login check runs a second time before
        // the request is sent.
        if (!authorizationApi.isLoggedIn()) {
            // Repeat the same request once the user has logged in
            authorizationApi.login({ setFavorite(isSelected, source) })
            return
        }

        // Under variant two the advert id is used, otherwise listId; a null id makes the call do
        // nothing.
        val id = if (favoritesApiVersionHelper.isVariantTwo) analyticsAdvert.id else analyticsAdvert.listId
        id?.let {
            // TransError failures go to favoriteErrors and other throwables go to errors. No job
            // is kept for this flow, so it runs until it completes or viewModelScope ends.
            favoritesRepository.setFavorite(it, isSelected, analyticsAdvert, page, source)
                .onEach { isFavorite -> favoriteState.postValue(isFavorite) }
                .catch { t ->
                    if (t is FavoritesRepository.TransError) {
                        favoriteErrors.setValue(Resource(t))
                    } else {
                        errors.setValue(Resource(t to null))
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    fun addToBasket(adID: Long, analyticsAdvert: AnalyticsAdvert): Job {
        return basketRepository.addToBasketAsync(adID, analyticsAdvert)
    }

    /**
     * Reads the current value of the observed basket id, so it is null until one has been set.
     */
    fun basketId(): String? {
        return basketRepository.observeBasketId().value
    }

    fun findBasketItem(adID: Long): BasketRepository.Item? {
        return basketRepository.getItem(adID)
    }

    private fun setUpBasket() {
        // Cancelling first means repeated setUp calls leave only one basket observer.
        basketJob?.cancel()
        basketJob = basketRepository.observeItem(analyticsAdvert.id)
            .onEach { basketItem.postValue(it) }
            .launchIn(viewModelScope)
    }

    private fun setUpFavorite() {
        val id = if (favoritesApiVersionHelper.isVariantTwo) analyticsAdvert.id else analyticsAdvert.listId
        id ?: return

        viewModelScope.launch {
            val isFavorite = favoritesRepository.isFavorite(id)
            favoriteState.postValue(isFavorite)
        }
    }

    private fun setUpIsSeen() {
        viewModelScope.launch {
            val watchedTime = historyRepository.getWatchedTime(analyticsAdvert.id)
            // A missing creation date becomes 0, and 0 always takes the history-lookup branch.
            val date = analyticsAdvert.createdDate?.toInstant()?.toEpochMilli() ?: 0L

            // An advert changed after it was last viewed no longer counts as seen
            if (date != 0L && date > watchedTime) {
                // For example, a creation time of 2000 ms and a watched time of 1500 ms mark the
                // advert unseen and remove it from history.
                seenState.setValue(false)
                historyRepository.removeFromHistory(listOf(analyticsAdvert.id))
            } else {
                // Otherwise the advert counts as seen exactly when its id is in the stored history
                // list.
                val historyIds = historyRepository.getHistoryIds()
                seenState.setValue(historyIds.contains(analyticsAdvert.id))
            }
        }
    }

    private fun subscribeToFavoriteChanges() {
        favoriteJob?.cancel()
        favoriteJob = favoritesRepository.observeFavoriteEvents()
            .onEach {
                // Under variant two the event's listId is compared with the advert id, matching
                // how setFavorite picks the id.
                if (favoritesApiVersionHelper.isVariantTwo) {
                    if (analyticsAdvert.id == it.listId) {
                        favoriteState.setValue(it.isFavorite)
                    }
                } else {
                    if (analyticsAdvert.listId == it.listId) {
                        favoriteState.setValue(it.isFavorite)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun subscribeToHistoryAdvertsChanges() {
        historyJob?.cancel()
        historyJob = historyRepository.getChanges()
            .onEach {
                // Each change re-reads the whole id list instead of using the emitted value.
                val historyIds = historyRepository.getHistoryIds()
                seenState.setValue(historyIds.contains(analyticsAdvert.id))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Renews the two event subscriptions that cancelSubscriptions stops; nothing before setUp.
     */
    fun subscribeFavorites() {
        if (!::analyticsAdvert.isInitialized) return
        subscribeToFavoriteChanges()
        subscribeToHistoryAdvertsChanges()
    }

    fun cancelSubscriptions() {
        // The basket observer is left running; only the two event streams stop.
        favoriteJob?.cancel()
        historyJob?.cancel()
    }

    override fun onAuthEvent(state: AuthEvents.Event) {
        when (state) {
            // Logout clears the favorite flag and the basket item; every other auth event is
            // ignored.
            AuthEvents.Event.LOGOUT -> {
                favoriteState.postValue(false)
                basketItem.postValue(null)
            }
            else -> Unit
        }
    }
}
