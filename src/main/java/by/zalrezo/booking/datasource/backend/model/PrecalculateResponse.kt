/*
 * Holds the precalculation result: an order and prepayment terms, either of which may be absent or
 * null.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrecalculateResponse(
    @Json(name = "order") val order: Order?,
    @Json(name = "prepaid_info") val prepaidInfo: PrepaidInfo?
)
