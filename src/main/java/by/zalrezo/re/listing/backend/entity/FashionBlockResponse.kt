/*
 * Models a fashion block response: localized main and brand titles plus lists of tabs, cards and
 * brands. Every field is non-nullable, so the generated adapter rejects a response that lacks any
 * of them.
 */
package by.zalrezo.re.listing.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FashionBlockResponse(
    @Json(name = "main_title")
    val mainTitle: LocalizedValue,
    @Json(name = "brand_title")
    val brandTitle: LocalizedValue,
    @Json(name = "tabs")
    val tabs: List<FashionTab>,
    @Json(name = "cards")
    val cards: List<FashionCard>,
    @Json(name = "brands")
    val brands: List<FashionBrand>
)
