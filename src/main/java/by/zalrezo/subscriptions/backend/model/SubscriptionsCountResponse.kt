/*
 * Holds the followers and followings counts, each read from the JSON key of the same name.
 */
package by.zalrezo.subscriptions.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubscriptionsCountResponse(
    @Json(name = "followers")
    val followers: Int,
    @Json(name = "followings")
    val followings: Int,
)
