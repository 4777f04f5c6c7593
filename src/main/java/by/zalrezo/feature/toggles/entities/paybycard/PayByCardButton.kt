/*
 * Describes a pay-by-card button as a required localized label paired with required action data,
 * both read from JSON by Moshi.
 */
package by.zalrezo.feature.toggles.entities.paybycard

import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PayByCardButton(
    @Json(name = "text") val text: LocalizedValue,
    @Json(name = "actionData") val action: ActionData
)
