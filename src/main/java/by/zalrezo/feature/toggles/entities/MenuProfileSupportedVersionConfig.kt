/*
 * Carries a ProfileInfoConfigCommon under JSON key "common" and a string under "version_android";
 * a missing key falls back to an empty default.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuProfileSupportedVersionConfig(
    @Json(name = "common")
    val profileInfoConfigCommon: ProfileInfoConfigCommon = ProfileInfoConfigCommon(),
    @Json(name = "version_android")
    val versionAndroid: String = ""
)
