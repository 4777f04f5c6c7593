/*
 * Holds a ListingAdvert together with its AnalyticsAdvert as one immutable value.
 */
package by.zalrezo.adverts.base.history.data

import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert

data class AdvertHistory(
    val listingAdvert: ListingAdvert,
    val analyticsAdvert: AnalyticsAdvert,
)
