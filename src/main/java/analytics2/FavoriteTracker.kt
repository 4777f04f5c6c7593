/*
 * Reports a favorite toggle to two sinks. Every call tracks an AdSaveStateEvent, while only a
 * save, never an unsave, also logs "add_ad_to_favorite" with the category to appMetrica.
 */
package analytics2

import analytics.AnalyticsTracker
import app.analytics5.AnalyticsLogger
import app.analytics7.toClassifiedAd
import app.analytics12.PulseEventTracker
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderPage

open class FavoriteTracker(
    val appMetrica: AnalyticsLogger,
    val tracker: AnalyticsTracker
) {

    open fun trackFavorite(
        data: AnalyticsAdvert,
        isFavorite: Boolean,
        page: RudderPage,
        map: RudderMap?
    ) {
        // The classified ad is derived from the advert with PulseEventTracker.siteId as client id,
        // and searchId is left at its null default.
        tracker.track(
            AdSaveStateEvent(
                data,
                data.toClassifiedAd(clientId = PulseEventTracker.siteId),
                isFavorite,
                page,
                map = map
            )
        )
        if (isFavorite) {
            appMetrica.logEvent(
                "add_ad_to_favorite",
                mapOf("category" to data.categoryId)
            )
        }
    }
}
