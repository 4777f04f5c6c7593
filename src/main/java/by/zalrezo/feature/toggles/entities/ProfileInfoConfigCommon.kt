/*
 * Describes one configurable entry: localized title, description and link text, an enabled flag
 * and a link; with no keys present it decodes as disabled with empty texts.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileInfoConfigCommon(
    @Json(name = "title")
    val title: LocalizedValue = LocalizedValue("", ""),

    @Json(name = "description")
    val description: LocalizedValue = LocalizedValue("", ""),

    @Json(name = "enabled")
    val enabled: Boolean = false,

    @Json(name = "link")
    val link: String = "",

    @Json(name = "link_text")
    val linkText: LocalizedValue = LocalizedValue("", "")
)
