/*
 * Logs fixed map-screen events for opening filters, switching to the listing and listing ad clicks
 * through the injected logger.
 */
package app.di.source

import analytics.firebase.AnalyticsLogger

class BraviMex(private val firebaseAnalytics: AnalyticsLogger) {
    fun trackOpenFilters() {
        firebaseAnalytics.logEvent("ka_map_open_filters")
    }

    fun trackSwitchToListing() {
        firebaseAnalytics.logEvent("ka_map_switch_to_listing")
    }

    fun trackListingAdClick() {
        firebaseAnalytics.logEvent("ka_map_listing_ad_click")
    }
}
