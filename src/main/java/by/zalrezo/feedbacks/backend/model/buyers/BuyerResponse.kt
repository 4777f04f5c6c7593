package by.zalrezo.feedbacks.backend.model.buyers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * A buyer who wrote about the ad: the last message of the conversation and whether the seller has rated them already.
 * Only id is required.
 */
@JsonClass(generateAdapter = true)
class BuyerResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "profile_pictire_url") val avatar: String? = null,
    @Json(name = "last_message_preview") val preview: String? = null,
    @Json(name = "last_message_timestamp") val date: ZonedDateTime? = null,
    @Json(name = "already_rated") val alreadyRated: Boolean = false,
)
