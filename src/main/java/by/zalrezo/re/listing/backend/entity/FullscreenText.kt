package by.zalrezo.re.listing.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The text of a fullscreen story: title, subtitle and their colour (a hex string).
 */
@JsonClass(generateAdapter = true)
data class FullscreenText(
    @Json(name = "title")
    val title: LocalizedValue?,
    @Json(name = "subtitle")
    val subtitle: LocalizedValue?,
    @Json(name = "text_color")
    val textColor: String?,
)
