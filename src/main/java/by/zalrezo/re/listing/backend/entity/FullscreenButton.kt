package by.zalrezo.re.listing.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The button of a fullscreen story: its label and colours (hex strings).
 */
@JsonClass(generateAdapter = true)
data class FullscreenButton(
    @Json(name = "name")
    val name: LocalizedValue?,
    @Json(name = "color")
    val color: String?,
    @Json(name = "text_color")
    val textColor: String?,
)
