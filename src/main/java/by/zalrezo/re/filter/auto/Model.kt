/*
 * Holds one JSON-read entry: a nullable numeric value plus nullable localized labels.
 */
package by.zalrezo.re.filter.auto

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Model(
    @Json(name = "value") val value: Long?,
    @Json(name = "labels") val labels: LocalizedValue?
)
