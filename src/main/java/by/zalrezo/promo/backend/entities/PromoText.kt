/*
 * Holds one styled promo string, a localized text plus a color, both optional and null by default.
 */
package by.zalrezo.promo.backend.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoText(
    @Json(name = "text")
    val text: LocalizedValue? = null,
    @Json(name = "color")
    val color: String? = null,
)
