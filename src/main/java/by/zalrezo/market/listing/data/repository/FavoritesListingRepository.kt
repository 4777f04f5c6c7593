/*
 * Wraps the favorites backend for the listing screen, passing favorite events and cache clearing
 * straight through and flipping one advert's favorite state. The toggle sends its request, then
 * emits a copy of the item that carries the state the backend reported, with the work moved to the
 * IO dispatcher.
 */
package by.zalrezo.market.listing.data.repository

import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.favorites.backend.FavoritesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.adverts.listitem.AdvertListItem
import preferences.AppPreferencesCheck

class FavoritesListingRepository(
    private val favoritesRepository: FavoritesRepository,
    private val dispatchersProvider: DispatcherProvider,
    private val favoritesApiVersionHelper: AppPreferencesCheck
) {

    fun observeFavorites(): Flow<FavoritesRepository.FavoriteEvent> =
        favoritesRepository.observeFavoriteEvents()

    fun clearFavorites() = favoritesRepository.clearCache()

    fun toggleFavorite(advertListing: AdvertListItem.AdvertItem): Flow<AdvertListItem.AdvertItem> = flow {
        // The favorites API version decides whether the advert id or the listing id is sent
        val id = if (favoritesApiVersionHelper.isVariantTwo) {
            advertListing.designData.advertId
        } else {
            // Without a listing id the flow fails with IllegalStateException before any backend
            // call is made.
            advertListing.designData.listId ?: error("Listing advertId not exists: $advertListing")
        }

        // Only the first value is taken, and the item's current flag is inverted for the request:
        // an item with isFavorite false requests true, yet the emitted copy keeps whatever value
        // came back.
        val isFavorite = favoritesRepository.setFavorite(
            id,
            !advertListing.designData.isFavorite,
            advertListing.analyticData,
            RudderPage(
                RudderPage.Name.LISTING,
                RudderPage.Type.LISTING,
            )
        ).first()

        emit(advertListing.copy(designData = advertListing.designData.copy(isFavorite = isFavorite)))
    }.flowOn(dispatchersProvider.io)

    class TransError(val label: String) : Throwable()
}
