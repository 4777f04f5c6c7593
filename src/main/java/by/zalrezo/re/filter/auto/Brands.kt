/*
 * Holds the brand list found under the "brands" key; the list is null when the key is absent.
 */
package by.zalrezo.re.filter.auto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Brands(
    @Json(name = "brands")
    val brands: List<Brand>?
)
