/*
 * Holds the localized texts of an installment promo read from JSON. Only description may be null;
 * it has no default, so its key may simply be absent. The property action is read from and written
 * to the key actionText.
 */
package by.zalrezo.feature.toggles.entities.installment

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InstallmentPromoConfig(
        @Json(name = "cards")
        val cards: LocalizedValue,
        @Json(name = "cardsTime")
        val cardsTime: LocalizedValue,
        @Json(name = "title")
        val title: LocalizedValueGeneric<SpanContent>,
        @Json(name = "description")
        val description: LocalizedValueGeneric<SpanContent>?,
        @Json(name = "actionText")
        val action: LocalizedValueGeneric<SpanContent>
)
