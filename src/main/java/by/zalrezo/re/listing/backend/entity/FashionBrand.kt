/*
 * Holds one brand entry of the fashion block: an image string, a string-to-string query map and a
 * name.
 */
package by.zalrezo.re.listing.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FashionBrand(
    @Json(name = "img")
    val image: String,
    @Json(name = "query")
    val query: Map<String, String>,
    @Json(name = "name")
    val name: String
)
