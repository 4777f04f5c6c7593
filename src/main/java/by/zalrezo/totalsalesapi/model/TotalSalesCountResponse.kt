/*
 * Per-year totals plus an optional overall total; byn defaults to an empty list when absent.
 */
package by.zalrezo.totalsalesapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TotalSalesCountResponse(
    @Json(name = "byn")
    val byn: List<TotalSalesCountByYearResponse> = emptyList(),
    @Json(name = "total_byn")
    val totalByn: String?
)
