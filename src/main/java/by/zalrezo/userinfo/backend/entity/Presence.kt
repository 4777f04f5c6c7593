/*
 * Holds presence data from JSON; isOnline matches status ONLINE exactly, case-sensitively, and is
 * false for null.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Presence(
    @Json(name = "lastActivity") val lastActivity: String? = null,
    @Json(name = "status")
    val status: String? = null
) {
    fun isOnline() = status == "ONLINE"
}
