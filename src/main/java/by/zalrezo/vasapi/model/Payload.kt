/*
 * Holds text, code, a to value and optional checkout data; the generated adapter uses the declared
 * defaults for absent keys, so the three strings are never null.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payload(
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
