/*
 * Bundles a highlight flag, an analytics advert and an optional hotel URL as one immutable value.
 */
package adverts.listitem

import by.zalrezo.analytics.entity.AnalyticsAdvert

data class AdvertBoxUIItem(
    val isHighlight: Boolean,
    val analyticsAdvert: AnalyticsAdvert,
    val hotelUrl: String?
)
