/*
 * Holds a localized name and an enabled flag for one booking category, read from JSON through
 * Moshi.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingCategoryConfig(
    @Json(name = "name") val name: LocalizedValue,
    @Json(name = "is_enabled") val isEnabled: Boolean
)
