/*
 * Pairs a geo advert with viewed, selected, favorite and VIP flags and a preformatted price.
 */
package app.bramevex

import geo.advert.GeoAdvert

data class MapGeoAdvert(
    val geoAdvert: GeoAdvert,
    val isViewed: Boolean,
    val isSelected: Boolean,
    val isFavorite: Boolean,
    val isVip: Boolean,
    val formattedPrice: String
)
