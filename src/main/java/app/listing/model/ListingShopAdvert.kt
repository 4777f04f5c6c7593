/*
 * Pairs an advert's design data with its analytics data as one immutable value.
 */
package app.listing.model

import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert

data class ListingShopAdvert(
    val design: ListingAdvert,
    val analytics: AnalyticsAdvert,
)
