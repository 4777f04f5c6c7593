package mapmodel

import geo.advert.GeoAdvert

/**
 * What AdsRepository.getAdsInBox gives for one map box: the adverts found in it with the total
 * the search counts, or the failure.
 */
sealed class BoundingBoxSource {

    data class Success(val points: List<GeoAdvert>, val summary: Int) : BoundingBoxSource()

    data class Error(val error: Throwable) : BoundingBoxSource()
}
