/*
 * Pairs an advert's analytics data with its design-layer listing data as one value.
 */
package app.favorites3

import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert

data class ListingAdvertItem(
    val analyticsData: AnalyticsAdvert,
    val designData: ListingAdvert
) {
    /**
     * The printed form uses ListingAdvert, not the class name.
     */
    override fun toString() = "ListingAdvert(analyticsData=$analyticsData, designData=$designData)"
}
