/*
 * Bank details, each field a nullable string defaulting to empty, with the snake_case JSON key
 * names that its JSON adapter uses.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bank(
    @Json(name = "android_package") val androidPackage: String? = "",
    @Json(name = "icon") val icon: String? = "",
    @Json(name = "icon_night") val iconNight: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "url") val url: String? = ""
)
