/*
 * Reports favourite toggles to analytics: Pulse receives every toggle with its new state, while
 * AppsFlyer only hears about additions.
 */
package by.zalrezo.favorites.analytics

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.pulse.PulseAnalytics

open class FavoritesTracker(private val appsflyer: AppsFlyerAnalytics, private val pulseAnalytics: PulseAnalytics) : Tracker {

    open fun logFavoriteEvent(data: AnalyticsAdvert, isFavorite: Boolean) {
        pulseAnalytics.logFavoriteAdvertEvent(data, isFavorite)

        // Removing a favourite (isFavorite false) sends nothing to AppsFlyer.
        if (isFavorite) {
            appsflyer.logEvent("add_ad_to_favorite")
        }
    }
}
