/*
 * Body of getTotalSales; settings and counts are both nullable, so either may be missing.
 */
package by.zalrezo.totalsalesapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TotalSalesResponse(
    @Json(name = "settings")
    val settings: TotalSalesSettings?,
    @Json(name = "total_sales")
    val totalSales: TotalSalesCountResponse?
)
