/*
 * Turns a favorite toggle on the ad view into a single repository call. It checks its inputs, asks
 * FavoritesRepository to set the new state tagged with the ad-view page, and emits that call's
 * first result as a cold Flow.
 */
package by.zalrezo.adview.data.interactor

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.favorites.backend.FavoritesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import preferences.AppPreferencesCheck

open class FavoriteAdvertInteractor(
    private val favoritesRepository: FavoritesRepository,
    private val favoritesApiVersionHelper: AppPreferencesCheck
) {
    /**
     * toggle is treated as the current state, because the repository receives !toggle. Passing
     * true clears the favorite and passing false sets it. Nothing runs until the flow is
     * collected.
     */
    open fun toggleFavorite(
        listingId: Long?,
        toggle: Boolean,
        analyticsAdvert: AnalyticsAdvert?
    ): Flow<Boolean> = flow {
        // Both branches reject a null id or a null analytics advert by throwing
        // IllegalStateException to the collector. Only the wording of the message depends on the
        // API variant.
        if (favoritesApiVersionHelper.isVariantTwo) {
            checkNotNull(listingId) { "Ad id not exists: $listingId" }
            checkNotNull(analyticsAdvert) { "Analytics advert null, ad id: $listingId" }
        } else {
            checkNotNull(listingId) { "Listing id not exists: $listingId" }
            checkNotNull(analyticsAdvert) { "Analytics advert null, listing id: $listingId" }
        }
        // first() takes only the repository flow's first value, so each collection emits one
        // Boolean, and it throws NoSuchElementException if that flow completes empty.
        emit(
            favoritesRepository
                .setFavorite(
                    listingId,
                    !toggle,
                    analyticsAdvert,
                    RudderPage(
                        pageName = RudderPage.Name.ADVIEW,
                        pageType = RudderPage.Type.ADVIEW
                    )
                )
                .first()
        )
    }
}
