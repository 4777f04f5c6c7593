/*
 * Holds one buyer candidate from the pick-a-buyer list: a required numeric id, plus an optional
 * name, avatar URL, last message preview and timestamp, each defaulting to null when absent.
 */
package by.zalrezo.ratings.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
class BuyerResponse(
	@Json(name = "id") val id: Long,
	@Json(name = "name") val name: String? = null,
	@Json(name = "profile_pictire_url") val avatar: String? = null,
	@Json(name = "last_message_preview") val preview: String? = null,
	@Json(name = "last_message_timestamp") val date: ZonedDateTime? = null
)
