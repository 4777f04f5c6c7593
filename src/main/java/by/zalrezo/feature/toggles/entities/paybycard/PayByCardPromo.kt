/*
 * Models the optional promo block. The JSON key "title" fills the property text, alongside a
 * required action text and required action data, and none of the three may be null.
 */
package by.zalrezo.feature.toggles.entities.paybycard

import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PayByCardPromo(
    @Json(name = "title") val text: LocalizedValueGeneric<SpanContent>,
    @Json(name = "action") val action: LocalizedValueGeneric<SpanContent>,
    @Json(name = "actionData") val actionData: ActionData
)
