/*
 * Four nullable paid-service settings read from and written to JSON under the keys given in each
 * annotation.
 */
package by.zalrezo.re.core.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaidServices(
    @Json(name = "highlight") val highlight: Boolean?,
    @Json(name = "polepos") val polepos: Boolean?,
    @Json(name = "ribbons") val ribbons: String?,
    @Json(name = "halva") val halva: Boolean?
)
