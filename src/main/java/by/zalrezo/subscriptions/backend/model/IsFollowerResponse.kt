/*
 * Holds the single is_follower flag that SubscriptionsApi.isFollower returns.
 */
package by.zalrezo.subscriptions.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IsFollowerResponse(
    @Json(name = "is_follower")
    val isFollower: Boolean,
)
