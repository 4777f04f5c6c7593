package by.zalrezo.adview.sdui.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An icon of a server-driven component: its id names the file under Metadata.baseIconUrl, drawn
 * at width x height dp.
 */
@JsonClass(generateAdapter = true)
data class Icon(
    @Json(name = "id") val id: String,
    @Json(name = "width") val width: Int,
    @Json(name = "height") val height: Int
)
