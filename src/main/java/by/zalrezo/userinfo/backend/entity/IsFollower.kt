/*
 * Holds whether the user is a follower; the flag is required in JSON.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IsFollower(@Json(name = "is_follower") val isFollower: Boolean)
