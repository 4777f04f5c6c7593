/*
 * Holds an optional average approval time and display flag; each stays null when absent or
 * explicitly null in JSON.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AverageApprovalTime(
    @Json(name = "average_time") val averageTime: Int? = null,
    @Json(name = "show") val show: Boolean? = null
)
