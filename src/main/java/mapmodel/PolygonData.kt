package mapmodel

import com.yandex.mapkit.geometry.Point

/**
 * The outline shown on the map: none, or a closed ring of points (a micro-district's border or
 * the area the user drew).
 */
sealed class PolygonData {

    object Empty : PolygonData()

    data class Polygon(val points: List<Point>) : PolygonData()
}
