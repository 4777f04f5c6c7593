/*
 * Payment request naming ads, a product id and a selected gateway; only ads may be null.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiProductPayBody(
	@Json(name = "ads") val ads: List<Ad>?,
	@Json(name = "product_id") val productId: String,
	@Json(name = "selected_gateway") val selectedGateway: SelectedGateway
)
