/*
 * Holds a discount from JSON: a localized name and description, the percent kept as text, and
 * isPermanent, which falls back to false when its key is absent.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Discount(
    @Json(name = "name") val name: LocalizedValue? = null,
    @Json(name = "description") val description: LocalizedValue? = null,
    @Json(name = "percent") val percent: String? = null,
    @Json(name = "permanent") val isPermanent: Boolean = false
)
