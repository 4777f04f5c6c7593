/*
 * Map geometry helpers: buildPolygon turns MapKit points into a narrow JTS buffer and back into a
 * MapKit polygon, containsPoint tests a point against a vertex list, and mergeBounds joins filter
 * geo boxes into one box covering all.
 */
package app.map

import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.operation.buffer.BufferOp
import filter.state.FilterGeoBox

object GeometryUtils {

    /**
     * Needs at least two points; the appended point takes the first point's latitude and the
     * second's longitude.
     */
    fun buildPolygon(points: List<Point>): Polygon {
        val polPoints = ArrayList(
            points + Point(
                points[0].latitude,
                points[1].longitude
            )
        )
        val coordinates = polPoints.map { Coordinate(it.latitude, it.longitude) }.toTypedArray()
        val bufferedShape: Geometry = BufferOp.bufferOp(
            GeometryFactory().createLineString(coordinates),
            0.0001
        )
        // Only the exterior ring is kept.
        val newPolPoints = (bufferedShape as org.locationtech.jts.geom.Polygon).exteriorRing
            .coordinates.map {
                Point(it.x, it.y)
            }
        return Polygon(LinearRing(newPolPoints), emptyList())
    }

    // Ray casting test: toggles on every polygon edge crossed by the point's ray
    fun containsPoint(point: Point, polygon: List<Point>): Boolean {
        var j = polygon.size - 1
        var contains = false
        // j trails i, starting at the last vertex, so the closing edge is tested first; the
        // straddle check keeps the division from hitting equal longitudes.
        polygon.indices.forEach { i ->
            if (
                (polygon[i].longitude > point.longitude) != (polygon[j].longitude > point.longitude)
                && point.latitude < (polygon[j].latitude - polygon[i].latitude) * (point.longitude - polygon[i].longitude) / (polygon[j].longitude - polygon[i].longitude) + polygon[i].latitude
            ) {
                contains = !contains
            }
            j = i
        }
        return contains
    }

    /**
     * Throws on an empty list, since minOf and maxOf need an element.
     */
    fun mergeBounds(geoBoxes: List<FilterGeoBox>): FilterGeoBox =
        FilterGeoBox(
            geoBoxes.minOf { it.minY },
            geoBoxes.maxOf { it.maxY },
            geoBoxes.minOf { it.minX },
            geoBoxes.maxOf { it.maxX }
        )

}
