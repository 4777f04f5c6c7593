/*
 * Model of one promo selection parsed from JSON: an id, a localized label, an image URL, a
 * background colour and a filter query, each required and non-null.
 */
package by.zalrezo.feature.toggles.entities.promoselection

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertsPromoSelection(
    @Json(name = "id")
    val id: String,
    @Json(name = "label")
    val label: LocalizedValue,
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "background_color")
    val backgroundColor: String,
    @Json(name = "filter_query")
    val filterQuery: String
)
