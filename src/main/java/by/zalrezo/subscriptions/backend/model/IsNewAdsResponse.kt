/*
 * Holds the single is_new_ads flag that SubscriptionsApi.isNewAds returns inside Result.
 */
package by.zalrezo.subscriptions.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IsNewAdsResponse(
    @Json(name = "is_new_ads")
    val isNewAds :Boolean
)
