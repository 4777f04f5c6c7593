/*
 * Pairs a ProfileInfoConfigCommon under JSON key "common" with a "version_app" string, each with
 * an empty default when absent.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileInfoConfig(
    @Json(name = "common")
    val profileInfoConfigCommon: ProfileInfoConfigCommon = ProfileInfoConfigCommon(),
    @Json(name = "version_app")
    val versionApp: String = ""
)
