/*
 * Holds a nullable Price read from and written to the JSON key "amount", tagged with the BYN
 * PriceCurrency qualifier.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import by.zalrezo.search.backend.entity.Price
import by.zalrezo.search.moshi.annotations.PriceCurrency

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdPrice(
    @PriceCurrency(currency = Price.Currency.BYN)
    @Json(name = "amount") val priceByn: Price?
)
