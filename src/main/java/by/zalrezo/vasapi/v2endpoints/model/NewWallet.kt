/*
 * Holds a wallet balance and exchange rate as required strings read from snake_case JSON keys.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewWallet(
    @Json(name = "balance") val balance: String,
    @Json(name = "exchange_rate") val exchangeRate: String
)
