/*
 * Pairs an approval time with a success rate, both nullable and defaulting to null when absent.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostStats(
    @Json(name = "average_approval_time") val averageApprovalTime: AverageApprovalTime? = null,
    @Json(name = "success_rate") val successRate: SuccessRate? = null
)
