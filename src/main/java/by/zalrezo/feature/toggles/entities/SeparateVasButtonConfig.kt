/*
 * Moshi model of a remotely configured button. Every field has a default, so an empty JSON object
 * yields a hidden, unlabeled button with the default text color.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeparateVasButtonConfig(
        @Json(name = "id") val id: String = "",
        @Json(name = "textColor") val textColor: String = "#3b4144",
        @Json(name = "label") val label: LocalizedValue? = null,
        @Json(name = "isShown") val isShown: Boolean = false,
        @Json(name = "info") val info: InfoRemoteConfigResponse? = null,
)
