/*
 * Wraps Brands under the "result" key of the remote brands reply.
 */
package by.zalrezo.re.filter.auto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandsResult(
    @Json(name = "result")
    val result: Brands?
)
