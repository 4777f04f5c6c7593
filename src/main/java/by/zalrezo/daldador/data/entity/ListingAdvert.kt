/*
 * Pairs an advert's analytics payload with its design-layer listing data.
 */
package by.zalrezo.daldador.data.entity

import by.zalrezo.analytics.entity.AnalyticsAdvert

data class ListingAdvert(
    val analyticsData: AnalyticsAdvert,
    val designData: by.zalrezo.adverts.design.data.ListingAdvert
)
