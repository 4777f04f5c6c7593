/*
 * Moshi-mapped report with a required status and an optional reportLink that defaults to null.
 */
package by.zalrezo.adview.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Report(
    @Json(name = "status")
    val status: String,
    @Json(name = "reportLink")
    val reportLink: String? = null
)
