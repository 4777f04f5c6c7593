/*
 * Holds a product id, a selected payment gateway and a category id; Moshi's generated adapter maps
 * them to the snake_case keys given.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaidCabinetProductPayBody(
        @Json(name = "product_id") val productId: String,
        @Json(name = "selected_gateway") val selectedPayment: Payment,
        @Json(name = "category") val categoryId: Long
)
