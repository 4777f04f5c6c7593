/*
 * Describes a safety-tips block with required paragraphs and button text, plus an optional header,
 * background, link and shown flag. The JSON key buttonLink fills link, and missing optional keys
 * take the defaults declared here.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SafetyTips(@Json(name = "paragraphs") val paragraphs:
        List<LocalizedValueGeneric<SpanContent>>, @Json(name = "header") val header:
        LocalizedValueGeneric<SpanContent>? = null, @Json(name = "button") val button:
        LocalizedValue, @Json(name = "background") val background: String? = null,
    @Json(name = "buttonLink") val link: String? = null, @Json(name = "isShown") val isShown:
        Boolean = false)
