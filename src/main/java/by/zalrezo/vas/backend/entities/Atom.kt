/*
 * Moshi-mapped record whose fields are all non-null; absent keys fall back to false, empty
 * strings, or LocalizedValue built from two empty strings.
 */
package by.zalrezo.vas.backend.entities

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
