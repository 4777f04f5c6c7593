package un

/**
 * Where the listing's adverts lie on the map: the searched box's top-right and bottom-left
 * corners (null when no box was set) and every advert's point, each as a coordinate pair.
 */
data class GeoAdvertsCoordinates(
    val topGeoBoxCoordinate: Pair<Double, Double>?,
    val bottomGeoBoxCoordinate: Pair<Double, Double>?,
    val advertsCoordinates: List<Pair<Double, Double>>
)
