/*
 * Holds the pay-by-card config: required paragraphs and a required button, plus an optional cards
 * paragraph position and an optional promo, both of which default to null.
 */
package by.zalrezo.feature.toggles.entities.paybycard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PayByCardConfig(
    @Json(name = "paragraphs") val paragraphs: List<PayByCardParagraph>,
    @Json(name = "button") val button: PayByCardButton,
    @Json(name = "cardsParagraphPosition") val cardsParagraphPosition: Int? = null,
    @Json(name = "promo") val promo: PayByCardPromo? = null
)
