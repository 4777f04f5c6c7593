/*
 * Holds a parameter's optional localized name and placeholder. Either may be absent in JSON, and
 * then it stays null.
 */
package by.zalrezo.taxonomy.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParameterLabelsJson(
    @Json(name = "name") val name: LocalizedValue? = null,
    @Json(name = "placeholder") val placeholder: LocalizedValue? = null
)
