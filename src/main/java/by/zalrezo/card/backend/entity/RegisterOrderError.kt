/*
 * Holds a Validation list and a process id under the JSON keys validations and process_id.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterOrderError(
    @Json(name = "validations") val validations: List<Validation>,
    @Json(name = "process_id") val processId: String,
)
