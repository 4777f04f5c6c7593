/*
 * Describes one payment option: description, link, label, a kind that defaults to PAYMENT_LINK
 * when absent from JSON, and optional parameters carrying a BYN price.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentItem(
    @Json(name = "description") val description: String,
    @Json(name = "link") val link: String,
    @Json(name = "label") val label: String,
    @Json(name = "type") val type: Type = Type.PAYMENT_LINK,
    @Json(name = "parameters") val parameters: Parameters?,
) {
    /**
     * Matched by constant name through Moshi's built-in enum support.
     */
    @JsonClass(generateAdapter = false)
    enum class Type {
        CREDIT,
        LEASING,
        PAYMENT_LINK
    }

    @JsonClass(generateAdapter = true)
    data class Parameters(
        @Json(name = "price_byn") val priceByn: Float?
    )
}
