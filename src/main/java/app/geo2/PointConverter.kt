/*
 * Converts between the filter-state geo types and MapKit geometry, passing latitude then longitude
 * through unchanged.
 */
package app.geo2

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import filter.state.FilterGeoBox
import filter.state.GeoPoint

fun FilterGeoBox.toBoundingBox() = (BoundingBox(bottomLeft.toPoint(), topRight.toPoint()))

fun GeoPoint.toPoint() = Point(this.latitude, this.longitude)

/**
 * The pair is read as latitude first, longitude second.
 */
fun Pair<Double, Double>.toPoint() = Point(first, second)

fun Point.toLatLon() = GeoPoint(
  latitude,
  longitude
)
