/*
 * Describes an atom with a localized name and description, a start time string, and whether that
 * start time may be edited; every field has a default.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Atom(
    @Json(name = "can_edit_start_time")
    val canEditStartTime: Boolean = false,
    @Json(name = "description")
    val description: LocalizedValue = LocalizedValue("", ""),
    @Json(name = "name")
    val name: LocalizedValue = LocalizedValue("", ""),
    @Json(name = "start_time")
    val startTime: String = ""
)
