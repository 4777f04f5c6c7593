/*
 * Counter visibility setting sent and received by the settings endpoints; defaults to shown.
 */
package by.zalrezo.totalsalesapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TotalSalesSettings(
    @Json(name = "show_total_sales")
    val showTotalSales: Boolean = true
)
