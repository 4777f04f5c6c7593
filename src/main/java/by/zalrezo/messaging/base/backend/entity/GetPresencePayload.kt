/*
 * Carries one Long id, named uid in JSON.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPresencePayload(@Json(name = "uid") val id: Long)
