/*
 * Rectangle given by two corner points, with latitude as y and longitude as x.
 */
package filter.state

import kotlin.math.max
import kotlin.math.min

data class FilterGeoBox(
    val y1: Double,
    val y2: Double,
    val x1: Double,
    val x2: Double,
) : DeepCopyable<FilterGeoBox> {

    constructor(
        corner1: GeoPoint,
        corner2: GeoPoint,
    ) : this(
        y1 = corner1.latitude,
        y2 = corner2.latitude,
        x1 = corner1.longitude,
        x2 = corner2.longitude,
    )

    /**
     * Normalising with min and max makes corner order irrelevant. For example, y1=10 and y2=5 give
     * minY 5 and maxY 10, and topLeft (10, minX).
     */
    val minX = min(x1, x2)
    val maxX = max(x1, x2)
    val minY = min(y1, y2)
    val maxY = max(y1, y2)

    val topLeft = GeoPoint(maxY, minX)
    val topRight = GeoPoint(maxY, maxX)
    val bottomLeft = GeoPoint(minY, minX)
    val bottomRight = GeoPoint(minY, maxX)
    /**
     * The midpoint of each span: latitudes 5 and 10 give a center latitude of 7.5.
     */
    val center = GeoPoint((minY + maxY) / 2, (minX + maxX) / 2)

    override fun deepCopy(): DeepCopyable<FilterGeoBox> = FilterGeoBox(y1, y2, x1, x2)
}
