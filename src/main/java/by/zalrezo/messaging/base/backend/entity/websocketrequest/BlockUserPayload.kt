/*
 * Declares the body sent to block a user, with the id serialized under user_id.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BlockUserPayload(
    @Json(name = "user_id")
    val id: String
)
