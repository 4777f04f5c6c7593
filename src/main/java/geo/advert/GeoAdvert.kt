/*
 * Mutable record of one advert's coordinates, optional price, id, region flag and VIP flag.
 */
package geo.advert

import by.zalrezo.searchapi.backend.entity.Price

data class GeoAdvert(
        var latitude: Double,
        var longitude: Double,
        var price: Price?,
        var advertId: Long,
        var insideRegion: Boolean,
        var isVip: Boolean,
)
