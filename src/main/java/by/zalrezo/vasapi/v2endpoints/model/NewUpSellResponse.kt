/*
 * Wraps a single nullable up-sell offer under the up_sell key.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewUpSellResponse(
        @Json(name = "up_sell") val upSell: NewUpSell?
)
