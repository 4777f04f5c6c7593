/*
 * Holds a payload read from JSON: text, code and to default to empty strings when absent, while
 * checkout and checkout_url default to null.
 */
package by.zalrezo.vas.backend.entities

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
