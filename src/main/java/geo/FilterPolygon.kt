package geo

import by.zalrezo.filter.Filter
import filter.state.FilterGeoBox
import filter.state.hasPolygon
import filter.state.polygon

/** True while the user has a polygon drawn on the map for this filter. */
fun Filter.hasPolygon(): Boolean = hasPolygon

/** The box around the drawn polygon, or null when none is drawn. */
fun Filter.polygonGeoBox(): FilterGeoBox? = polygon
