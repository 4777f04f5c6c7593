/*
 * Describes a device install. All three fields are required, and installmentId is stored under the
 * JSON key id.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileApplicationInstallation(
    @Json(name = "id") val installmentId: String,
    @Json(name = "vendor") val vendor: String,
    @Json(name = "model") val model: String
)
