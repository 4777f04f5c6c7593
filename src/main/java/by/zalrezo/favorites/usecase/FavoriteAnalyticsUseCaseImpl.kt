/*
 * Adds an ad to favorites or removes it, passing the analytics data along, and returns the
 * repository's flow of the outcome.
 */
package by.zalrezo.favorites.usecase

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.favorites.backend.FavoritesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import preferences.AppPreferencesCheck

/**
 * [FavoriteAnalyticsUseCase] имлементация.
 *
 * @see FavoriteAnalyticsUseCase
 */
internal class FavoriteAnalyticsUseCaseImpl(
    private val favoritesRepository: FavoritesRepository,
    private val favoritesApiVersionHelper: AppPreferencesCheck
) : FavoriteAnalyticsUseCase {

    override fun trackFavorite(
        isFavorite: Boolean,
        analyticsAdvert: AnalyticsAdvert,
        rudderMap: RudderMap?,
        rudderPage: RudderPage
    ): Flow<Boolean> {
        // The preference flag picks analyticsAdvert.id when isVariantTwo holds, otherwise
        // analyticsAdvert.listId, the same choice CheckIsFavoriteUseCaseImpl makes when reading
        // favorite state.
        val favoriteAdvertId = if (favoritesApiVersionHelper.isVariantTwo) analyticsAdvert.id else analyticsAdvert.listId

        // With no id, the repository is never called and a flow that emits a single true is
        // returned.
        return favoriteAdvertId?.let {
            favoritesRepository.setFavorite(
                it,
                isFavorite,
                analyticsAdvert,
                rudderPage,
                rudderMap
            )
        } ?: flowOf(true)
    }
}
