/*
 * Wraps a favorites repository for listing screens: it passes through the favorite event stream,
 * syncs by clearing the repository cache, and toggles an advert's favorite state. A toggle picks
 * which id to send from a preferences check, waits for the first answer to the set call, and emits
 * a copy of the advert carrying that answer.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import preferences.AppPreferencesCheck

internal class FavoritesListingRepository(
    private val favoritesRepository: FavoritesRepository,
    private val dispatchersProvider: DispatcherProvider,
    private val favoritesApiVersionHelper: AppPreferencesCheck,
) {

    class TransError(val label: String) : Throwable()

    fun observeFavorites(): Flow<FavoritesRepository.FavoriteEvent> = favoritesRepository.observeFavoriteEvents()

    fun syncFavorites() {
        favoritesRepository.clearCache()
    }

    fun toggleFavorite(advertListing: ListingItem.AdvertItem): Flow<ListingItem.AdvertItem> = flow {
        // When isVariantTwo is true the advertId is sent; otherwise listId must be present, and a
        // missing one fails the flow with IllegalStateException.
        val idForFavorite = if (favoritesApiVersionHelper.isVariantTwo) {
            advertListing.designData.advertId
        } else {
            advertListing.designData.listId ?: throw IllegalStateException("Listing advertId not exists: $advertListing")
        }
        // Asks for the opposite of the current flag, and first() takes only the first emission.
        // The emitted flag is the repository's answer, not the requested value.
        val isFavorite = favoritesRepository.setFavorite(
            idForFavorite,
            !advertListing.designData.isFavorite,
            advertListing.analyticData,
            RudderPage(RudderPage.Name.LISTING, RudderPage.Type.LISTING)
        ).first()

        // Only designData.isFavorite differs in the copy; the passed-in item is left as it was.
        emit(advertListing.copy(designData = advertListing.designData.copy(isFavorite = isFavorite)))
    }
}
