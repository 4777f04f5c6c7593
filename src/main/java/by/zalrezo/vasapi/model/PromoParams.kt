/*
 * Holds an image URL and a localized bottom sheet title and description; all three are nullable
 * but have no defaults.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoParams(
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "bottom_sheet_title") val bottomSheetTitle: LocalizedValue?,
    @Json(name = "bottom_sheet_description") val bottomSheetDescriptionRu: LocalizedValue?
)
