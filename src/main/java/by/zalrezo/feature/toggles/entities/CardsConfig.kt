/*
 * Holds a title and a list of tips, each a LocalizedValueGeneric of SpanContent, read from JSON
 * where both keys are required.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CardsConfig(
    @Json(name = "title") val title: LocalizedValueGeneric<SpanContent>,
    @Json(name = "tips") val tips: List<LocalizedValueGeneric<SpanContent>>
)
