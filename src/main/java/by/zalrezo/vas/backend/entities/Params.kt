/*
 * Holds a flag, six nullable strings and three nullable ints read from snake_case JSON keys; every
 * property has a default, so any key may be absent.
 */
package by.zalrezo.vas.backend.entities

import by.zalrezo.sharedmodels.moshi.StringBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Params(
    @StringBoolean
    @Json(name = "is_popular")
    val isPopular: Boolean = false,
    @Json(name = "color")
    val color: String? = null,
    @Json(name = "color_night")
    val colorNight: String? = null,
    @Json(name = "icon")
    val icon: String? = null,
    @Json(name = "icon_night")
    val iconNight: String? = null,
    @Json(name = "selection_color")
    val selectionColor: String? = null,
    @Json(name = "selection_color_night")
    val selectionColorNight: String? = null,
    @Json(name = "bump")
    val bump: Int? = null,
    @Json(name = "vip")
    val vip: Int? = null,
    @Json(name = "highlight")
    val highlight: Int? = null
)
