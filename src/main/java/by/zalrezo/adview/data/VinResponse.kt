/*
 * Moshi-mapped wrapper whose report property is read from the JSON key order.
 */
package by.zalrezo.adview.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VinResponse(
    @Json(name = "order")
    val report: Report
)
