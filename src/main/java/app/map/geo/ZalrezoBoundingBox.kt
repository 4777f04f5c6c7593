/*
 * Rectangular map area given by its south-west and north-east coordinate pairs.
 */
package app.map.geo

data class ZalrezoBoundingBox(
    val southWest: Pair<Double, Double>,
    val northEast: Pair<Double, Double>
)
