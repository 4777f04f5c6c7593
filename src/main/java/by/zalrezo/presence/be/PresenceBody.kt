/*
 * Request body for the presence call, carrying one integer ttl.
 */
package by.zalrezo.presence.be

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PresenceBody(@Json(name = "ttl") val ttl: Int)
