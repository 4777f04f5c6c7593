package by.zalrezo.favorites.usecase

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import kotlinx.coroutines.flow.Flow

/**
 * Use case которые, для установки аналитики событии добавления в избранное и удаления из него.
 *
 * @see FavoriteAnalyticsUseCaseImpl
 */
interface FavoriteAnalyticsUseCase {

    /**
     * Добавление/Удаление объявления из избранного по [isFavorite] с отправкой события в аналитику.
     *
     * @param[isFavorite] true для добавления в избранное/ false для удаления из него
     * @param[analyticsAdvert] данные для аналитики
     * @param[rudderMap] данные для аналитики
     */

    fun trackFavorite(
        isFavorite: Boolean,
        analyticsAdvert: AnalyticsAdvert,
        rudderMap: RudderMap?,
        rudderPage: RudderPage,
    ): Flow<Boolean>
}
