/*
 * Models a JSON object with three strings that default to empty, an optional nested Checkout and
 * an optional checkout_url, all defaulting when absent.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "text")
    val text: String = "",
    @Json(name = "code")
    val code: String = "",
    @Json(name = "to")
    val to: String = "",
    @Json(name = "checkout")
    val checkout: Checkout? = null,
    @Json(name = "checkout_url")
    val checkoutUrl: String? = null
)
