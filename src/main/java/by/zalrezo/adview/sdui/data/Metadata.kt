package by.zalrezo.adview.sdui.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Shared data of a server-driven tree; icons are not shown when baseIconUrl is null or empty.
 */
@JsonClass(generateAdapter = true)
data class Metadata(
    @Json(name = "base_icon_url") val baseIconUrl: String? = null,
    @Json(name = "dark_mode_icon_postfix") val darkModeIconPostfix: String? = null
)
