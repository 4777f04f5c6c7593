/*
 * Holds an optional ad id, a LocationProvider under the name ad, and an integer reward.
 */
package app.ad.models

import app.location2.LocationProvider

class AdReward(
    val adId: String?,
    val ad: LocationProvider,
    val reward: Int
)
