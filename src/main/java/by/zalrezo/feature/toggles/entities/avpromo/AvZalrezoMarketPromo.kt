/*
 * Holds two optional localized values with no defaults. JSON "description" fills title and
 * "first_paragraph" fills firstParagraph.
 */
package by.zalrezo.feature.toggles.entities.avpromo

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AvZalrezoMarketPromo(
    @Json(name = "description")
    val title: LocalizedValue?,
    @Json(name = "first_paragraph")
    val firstParagraph: LocalizedValue?
)
