/*
 * Models one paragraph of pay-by-card text: an optional localized title that defaults to null, and
 * required text whose localized value is typed with SpanContent.
 */
package by.zalrezo.feature.toggles.entities.paybycard

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PayByCardParagraph(
    @Json(name = "title") val title: LocalizedValue? = null,
    @Json(name = "text") val text: LocalizedValueGeneric<SpanContent>
)
