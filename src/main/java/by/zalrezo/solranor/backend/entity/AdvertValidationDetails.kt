/*
 * Holds validation results read from the JSON "fields" object, keyed by string.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertValidationDetails(
    @Json(name = "fields")
    val fields: Map<String, AdvertValidationField>,
)
