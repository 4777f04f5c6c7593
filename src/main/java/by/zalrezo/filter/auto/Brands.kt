/*
 * Holds the brand list stored under JSON key brands, possibly null.
 */
package by.zalrezo.filter.auto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Brands(
    @Json(name = "brands") val brands: List<Brand>?
)
