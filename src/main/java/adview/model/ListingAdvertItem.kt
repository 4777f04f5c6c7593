/*
 * Pairs a design listing advert with its analytics advert as ad content.
 */
package adview.model

import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert

data class ListingAdvertItem(
    val designAdvert: ListingAdvert,
    val analyticsAdvert: AnalyticsAdvert
) : AdContent
