/*
 * Moshi model of a button entry in remote config, read through a generated adapter. Missing JSON
 * keys take the defaults shown here, and the label keeps every translation until it is converted.
 */
package by.zalrezo.remoteconfig

import by.zalrezo.re.sharedmodels.entity.LocalizedValue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonRemoteConfigResponse(
    @Json(name = "id") val id: String = "",
    @Json(name = "textColor") val textColor: String = "#3b4144",
    @Json(name = "label") val label: LocalizedValue? = null,
    @Json(name = "isShown") val isShown: Boolean = false,
    @Json(name = "info") val info: InfoRemoteConfigResponse? = null,
)
