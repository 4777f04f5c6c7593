/*
 * Holds an optional numeric code and message under the same JSON names.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Http(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "message") val message: String? = null
)
