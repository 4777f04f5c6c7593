/*
 * Basket contents from the server; every field is optional and null when missing.
 */
package by.zalrezo.basket.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cart(
    @Json(name = "account_id")
    val accountId: Int? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "items")
    val items: List<Item>? = null
)
