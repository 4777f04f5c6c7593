/*
 * Moshi model of an info block: an optional localized title and a description list, each defaulted
 * when the JSON omits it.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoRemoteConfigResponse(
    @Json(name = "title") val title: LocalizedValue? = null,
    @Json(name = "description") val description: List<LocalizedValue> = emptyList()
)
