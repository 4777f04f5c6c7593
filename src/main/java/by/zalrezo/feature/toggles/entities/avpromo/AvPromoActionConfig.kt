/*
 * Pairs an optional localized SpanContent text with optional ActionData, and both default to null.
 * Moshi generates the adapter from the JSON names shown.
 */
package by.zalrezo.feature.toggles.entities.avpromo

import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvPromoActionConfig(
    @Json(name = "text")
    val text: LocalizedValueGeneric<SpanContent>? = null,
    @Json(name = "actionData")
    val actionData: ActionData? = null
)
