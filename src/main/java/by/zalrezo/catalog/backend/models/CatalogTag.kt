/*
 * Holds one catalog tag as read from JSON: its raw value string and its localized labels, both
 * required.
 */
package by.zalrezo.catalog.backend.models

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogTag(
    @Json(name = "value")
    val value: String,
    @Json(name = "labels")
    val labels: LocalizedValue
)
