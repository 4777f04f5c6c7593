/*
 * Toggles an advert's favourite state on the backend, mirrors the outcome into a shared cache of
 * favourite ids, and reports it to analytics. setFavorite calls setFavorites, which picks one of
 * two APIs by a preference check and turns every failure of the newer API into a ToggleFavorite
 * carrying an error label and code. Only an ok response updates the cache and sends tracking,
 * while an error response sends a page event and throws TransError. Reads and the event flow come
 * straight from the cache, which callers share through the companion's get.
 */
package by.zalrezo.favorites.backend

import analytics.AnalyticsTracker
import analytics2.AddToFavoriteEvent
import analytics2.FavoriteTracker
import analytics2.PageEvent
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.favorites.FavoritesCache
import by.zalrezo.favorites.backend.entity.ToggleFavorite
import preferences.AppPreferencesCheck
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FavoritesRepository(
    private val favoritesApi: FavoritesApi,
    private val favoritesApiNew: FavoritesApiNew,
    private val tracker: FavoriteTracker,
    private val analyticsTracker: AnalyticsTracker,
    private val dispatchers: DispatcherProvider,
    private val favoritesCache: FavoritesCache,
    private val favoritesApiVersionHelper: AppPreferencesCheck
) {

    /**
     * Thrown from setFavorite's flow when the backend reports an error; the texts come from
     * errorLabelNew and the code from the response, and any of them may be null.
     */
    class TransError(
        val label: String?,
        val headerLabel: String? = null,
        val buttonLabel: String? = null,
        val code: String? = null
    ) : Throwable()

    data class FavoriteEvent(val listId: Long, val isFavorite: Boolean)

    fun observeFavoriteEvents(): Flow<FavoriteEvent> =
        favoritesCache.favoriteEventsFlow

    fun clearCache() {
        favoritesCache.clearCache()
    }

    suspend fun getFavoriteIds(): Set<Long> =
        favoritesCache.getFavorites()

    /**
     * A null id returns false without reading the cache; otherwise the lookup runs on the io
     * dispatcher.
     */
    suspend fun isFavorite(listId: Long?): Boolean =
        withContext(dispatchers.io) {
            listId != null && favoritesCache.getFavorites().contains(listId)
        }

    fun setFavorite(
        listId: Long,
        isFavorite: Boolean,
        analyticsAdvert: AnalyticsAdvert,
        page: RudderPage,
        map: RudderMap? = null
    ): Flow<Boolean> =
        flow {
            // The request runs inside the flow builder, so it starts only when the flow is
            // collected, and flowOn moves it and the cache writes onto the io dispatcher.
            val resp = setFavorites(listId, isFavorite)
            // The cache is changed only after an ok response, so a failed toggle leaves the cached
            // ids as they were; a response that is neither ok nor error ends the flow with an
            // IllegalStateException.
            if (resp.isOk()) {
                tracker.trackFavorite(analyticsAdvert, isFavorite, page, map)
                if (!isFavorite) {
                    favoritesCache.removeFavorite(listId)
                } else {
                    favoritesCache.addFavorite(listId)
                    // Sent only when adding; each id is passed as a string, or null when the
                    // advert lacks it.
                    analyticsTracker.track(
                        AddToFavoriteEvent(
                            analyticsAdvert.categoryId?.toString(),
                            analyticsAdvert.regionId?.toString(),
                            analyticsAdvert.areaId?.toString()
                        )
                    )
                }
                emit(isFavorite)
            } else if (resp.isError()){
                // A missing page name becomes an empty string, which trackPage maps to LISTING.
                trackPage(page.pageName?.name?:"")
                // The collector gets this throwable instead of a value, so nothing is emitted for
                // a failed toggle.
                throw TransError(
                    label = resp.errorLabelNew?.text, buttonLabel = resp.errorLabelNew?.button,
                    headerLabel = resp.errorLabelNew?.header,
                    code = resp.code
                )
            } else
                error("something wrong happens")

        }.flowOn(dispatchers.io)

    /**
     * Changes only the local cache and makes no backend call.
     */
    suspend fun refreshFavoriteAd(adId: Long) {
        favoritesCache.addFavorite(adId)
    }

    suspend fun setFavorites(id: Long, isFavorite: Boolean): ToggleFavorite =
        if (!favoritesApiVersionHelper.isVariantTwo) {
            if (isFavorite) favoritesApi.addFavoriteAdvert(id) else favoritesApi.deleteFavoriteAdvert(id)
        } else {
            (if (isFavorite) favoritesApiNew.addFavoriteAdvert(id) else favoritesApiNew.deleteFavoriteAdvert(id))
                .onFailure {
                    // onFailure is inline, so this return leaves setFavorites itself, handing back
                    // the exception's label and code without reaching the let below.
                    if (it is ZalrezoBackendException)
                        return ToggleFavorite(null, null, null, null, errorLabelNew = it.label, code = it.code)
                }
                .let { result ->
                    // No value: wrap the failure (or a missing value) into a backend error
                    result.getOrNull() ?: ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
                        .let { ToggleFavorite(null, null, null, null, errorLabelNew = it.label, code = it.code) }
                }
        }

    fun trackPage(pageName: String) {
        // For example, "re-map" gives RE_MAP and then Type.MAP below, while any other string,
        // including an empty one, gives LISTING.
        val name = when(pageName) {
            "ad-view" -> RudderPage.Name.ADVIEW
            "listing" -> RudderPage.Name.LISTING
            "re-map" -> RudderPage.Name.RE_MAP
            else -> RudderPage.Name.LISTING
        }
        analyticsTracker.track(
            PageEvent(
                RudderPage(
                    pageName = name,
                    pageType = when(name) {
                        RudderPage.Name.LISTING -> RudderPage.Type.LISTING
                        RudderPage.Name.ADVIEW -> RudderPage.Type.ADVIEW
                        RudderPage.Name.RE_MAP -> RudderPage.Type.MAP
                        else -> RudderPage.Type.LISTING
                    }
                )
            )
        )
    }

    /**
     * get ignores both arguments, and checkNotNull throws IllegalStateException if the application
     * instance is not yet set.
     */
    companion object {
        /**
         * The process-wide repository for callers outside a feature graph (the older feature
         * modules, the login/logout handler, the old ads lists). It is the app graph's single
         * instance, so every caller shares one favourite ids cache; the call factory and dispatchers
         * the older callers pass are already inside it.
         */
        @JvmStatic
        @JvmOverloads
        fun get(
            passportApi: by.zalrezo.re.core.network.NetworkApi? = null,
            dispatchersProvider: by.zalrezo.re.core.rx.binding.DispatchersProvider? = null
        ): FavoritesRepository =
            app.di2.AppComponent.get(checkNotNull(by.zalrezo.app.ZalrezoApplication.instance)).favoritesRepository
    }
}
