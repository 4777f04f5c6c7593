/*
 * Moshi-mapped backend ribbon. The code, both color strings and the localized label are all
 * non-null, so each must be present in the JSON.
 */
package by.zalrezo.ribbons.backend.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BERibbon(
    @Json(name = "code") val code: String,
    @Json(name = "color") val color: String,
    @Json(name = "label_color") val labelColor: String,
    @Json(name = "label") val label: LocalizedValue,
)
