/*
 * Response wrapper; cart stays null when the JSON lacks it.
 */
package by.zalrezo.basket.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Basket(
    @Json(name = "cart")
    val cart: Cart? = null
)
