/*
 * Holds text, code and to, each defaulting to an empty string, plus an optional Checkout and a
 * checkout_url string.
 */
package by.zalrezo.mycards.backend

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
