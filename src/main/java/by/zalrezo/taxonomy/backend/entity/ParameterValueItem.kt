/*
 * Holds one parameter value entry: a required value string and nullable localized labels.
 * imageUrl, hint and isNew are optional and take defaults when absent.
 */
package by.zalrezo.taxonomy.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParameterValueItem(
    @Json(name = "value")
    val value: String,
    @Json(name = "labels")
    val labels: LocalizedValue?,
    @Json(name = "image_url")
    val imageUrl: String? = null,
    @Json(name = "hint")
    val hint: LocalizedValue? = null,
    @Json(name = "isNew")
    val isNew: Boolean = false
)
