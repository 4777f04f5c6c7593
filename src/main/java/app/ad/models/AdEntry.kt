/*
 * Holds an optional ad id together with a LocationProvider under the name ad.
 */
package app.ad.models

import app.location2.LocationProvider

class AdEntry(
    val adId: String?,
    val ad: LocationProvider,
)
