/*
 * Who files a ticket: an email and a name, both required strings.
 */
package by.zalrezo.complaint.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Requester(
    @Json(name = "email")
    val email: String,
    @Json(name = "name")
    val name: String
)
