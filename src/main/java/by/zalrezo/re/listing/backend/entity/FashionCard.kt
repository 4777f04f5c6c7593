/*
 * Holds one card of the fashion block, with a localized label, a query map, an image and a type
 * string.
 */
package by.zalrezo.re.listing.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FashionCard(
    @Json(name = "labels")
    val label: LocalizedValue,
    @Json(name = "query")
    val query: Map<String, String>,
    @Json(name = "img")
    val image: String,
    @Json(name = "type")
    val type: String
) {
    /**
     * The match is exact and case-sensitive: "premium" gives true, while "Premium" or "PREMIUM"
     * give false.
     */
    val isPremium: Boolean get() = type == "premium"
}
