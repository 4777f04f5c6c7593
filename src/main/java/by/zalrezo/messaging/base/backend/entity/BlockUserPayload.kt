/*
 * Holds one user id, read and written under the JSON key user_id.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class BlockUserPayload(
    @Json(name = "user_id")
    val id: Long
)
