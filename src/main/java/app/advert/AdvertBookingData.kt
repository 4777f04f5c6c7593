package app.advert

/**
 * What the booking base filters restore from the listing's filter: the searched address and the
 * chosen stay as a pair of epoch millis (null when no dates are chosen).
 */
data class AdvertBookingData(
    val addressTag: String?,
    val dates: Pair<Long, Long>?,
)
