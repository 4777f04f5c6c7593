/*
 * Outer wrapper that nests a Brands object under JSON key result.
 */
package by.zalrezo.filter.auto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandsResult(
    @Json(name = "result") val result: Brands?
)
