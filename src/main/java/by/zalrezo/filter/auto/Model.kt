/*
 * One model entry: a numeric value and localized labels from key labels, both nullable.
 */
package by.zalrezo.filter.auto

import by.zalrezo.re.sharedmodels.entity.LocalizedValue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Model(
    @Json(name = "value") val value: Long?,
    @Json(name = "labels") val labels: LocalizedValue?
)
