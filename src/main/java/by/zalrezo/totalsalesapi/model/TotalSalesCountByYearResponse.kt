/*
 * Holds one year and its total, both kept as JSON strings.
 */
package by.zalrezo.totalsalesapi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TotalSalesCountByYearResponse(
    val total: String,
    val year: String
)
