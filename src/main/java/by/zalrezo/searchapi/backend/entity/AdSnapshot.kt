/*
 * Holds the building type decoded from the JSON key building_type, null when the key is absent or
 * null.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdSnapshot(
    @Json(name = "building_type")
    val buildingType: Int?,
)
