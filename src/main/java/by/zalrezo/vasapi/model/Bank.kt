/*
 * Describes a bank by its Android package, day and night icons, name and URL, each a nullable
 * string with a default used when absent.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bank(
        @Json(name = "android_package")
        val androidPackage: String? = "",
        @Json(name = "icon")
        val icon: String? = "",
        @Json(name = "icon_night")
        val iconNight: String? = "",
        @Json(name = "name")
        val name: String? = "",
        @Json(name = "url")
        val url: String? = ""
)
