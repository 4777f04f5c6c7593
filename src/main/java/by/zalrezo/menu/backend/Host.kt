/*
 * Host record nested in BookingOnlineInfo, mapping snake_case JSON keys to properties. Every field
 * is nullable and defaults to null, so an empty JSON object yields all nulls.
 */
package by.zalrezo.menu.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Host(
    @Json(name = "account_id") val accountId: Int? = null,
    @Json(name = "check_in_time") val checkInTime: String? = null,
    @Json(name = "check_out_time") val checkOutTime: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "is_active") val isActive: Boolean? = null,
    @Json(name = "processing_time_from") val processingTimeFrom: String? = null,
    @Json(name = "processing_time_to") val processingTimeTo: String? = null,
    @Json(name = "title") val title: String? = null
)
