/*
 * Wraps the single status string, which is required and has no default.
 */
package by.zalrezo.paidcabinetapi.entities.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaidCabinetStatusResponse(
    @Json(name = "status")
    val status: String
)
