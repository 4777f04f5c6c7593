/*
 * Request body with integer limit and offset, serialized under JSON keys of the same names.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetConversationsPayload(
      @Json(name = "limit") val limit: Int,
      @Json(name = "offset") val offset: Int,
)
