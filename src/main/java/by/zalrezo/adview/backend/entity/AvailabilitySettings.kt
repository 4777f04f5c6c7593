/*
 * Holds two check-in/check-out restriction flags from JSON, each false when its key is absent.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilitySettings(
    @Json(name = "restrict_check_in") val restrictCheckIn: Boolean = false,
    @Json(name = "restrict_check_out") val restrictCheckOut: Boolean = false
)
