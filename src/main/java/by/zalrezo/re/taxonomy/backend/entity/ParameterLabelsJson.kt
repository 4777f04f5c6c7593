/*
 * Holds a parameter's localized name and placeholder, each null when absent from the JSON.
 */
package by.zalrezo.re.taxonomy.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParameterLabelsJson(
    @Json(name = "name") val name: LocalizedValue? = null,
    @Json(name = "placeholder") val placeholder: LocalizedValue? = null
)
