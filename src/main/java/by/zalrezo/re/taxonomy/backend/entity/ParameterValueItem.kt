/*
 * Models one selectable parameter value: a required "value" string plus optional localized
 * "labels".
 */
package by.zalrezo.re.taxonomy.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParameterValueItem(
    @Json(name = "value") val value: String,
    @Json(name = "labels") val labels: LocalizedValue?
)
