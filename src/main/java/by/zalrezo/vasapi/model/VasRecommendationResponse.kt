/*
 * Recommendation body; category defaults to 0 and products to an empty list when absent.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VasRecommendationResponse(
    @Json(name = "category") val category: Long = 0L,
    @Json(name = "products") val products: List<Product> = emptyList(),
)
