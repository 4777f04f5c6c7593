/*
 * Holds follower and following counts from JSON; both default to null when absent.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowInfo(
    @Json(name = "followers") val followers: Int? = null,
    @Json(name = "followings") val followings: Int? = null
)
