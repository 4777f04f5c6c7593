/*
 * A category's id and name from JSON, each defaulting when absent.
 */
package by.zalrezo.paidcabinet.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaidCabinetCategory(
    @Json(name = "id") val id: Long = 0L,
    @Json(name = "name") val name: String = ""
)
