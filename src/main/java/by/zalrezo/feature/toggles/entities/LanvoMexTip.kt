/*
 * Holds a tip's title and description, each a localized span-content value, and both keys must be
 * present in the JSON.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LanvoMexTip constructor(
    @Json(name = "title")
    val title: LocalizedValueGeneric<SpanContent>,
    @Json(name = "description")
    val description: LocalizedValueGeneric<SpanContent>
)
