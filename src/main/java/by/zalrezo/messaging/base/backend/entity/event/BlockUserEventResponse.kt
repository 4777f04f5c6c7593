/*
 * Lists the ids of the conversations affected by a user-block event, read from "conv_ids".
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BlockUserEventResponse(
  @Json(name = "conv_ids") val conversationsIds: List<String>
)
