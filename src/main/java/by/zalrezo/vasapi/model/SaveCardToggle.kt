/*
 * Holds two optional flags read from the customer_contract and display JSON keys, both null by
 * default.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveCardToggle(
    @Json(name = "customer_contract")
    val customerContract: Boolean? = null,
    @Json(name = "display")
    val display: Boolean? = null
)
