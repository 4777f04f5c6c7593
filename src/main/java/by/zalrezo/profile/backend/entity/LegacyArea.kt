/*
 * Carries one area entry: an id, a name, and two further names read from the JSON keys name_ru and
 * name_by.
 */
package by.zalrezo.profile.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LegacyArea(
    val id: String,
    val name: String,
    @Json(name="name_ru") val nameRu: String,
    @Json(name="name_by") val nameBy: String
)
