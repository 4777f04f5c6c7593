package location

/**
 * A position in degrees, as the platform location services report it.
 */
data class LocationCoordinates(
    val latitude: Double,
    val longitude: Double,
)
