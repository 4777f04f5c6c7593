/*
 * Wraps the user's LanvoMexData, which is read from the JSON key "user_data".
 */
package by.zalrezo.lanvomex.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LanvoMexResponse(
    @Json(name = "user_data") val data: LanvoMexData
)
