/*
 * The comment part of a Ticket: one required string under JSON key body.
 */
package by.zalrezo.complaint.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Comment(
    @Json(name = "body")
    val body: String
)
