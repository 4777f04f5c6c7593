/*
 * Pairs a k7_2 state value with an advertising ID string that may be null.
 */
package app.ads.banner

import com.chartboost.sdk.impl.k7_2

data class AdvertisingIDHolder(
    val advertisingIDState: k7_2,
    val advertisingID: String?,
)
