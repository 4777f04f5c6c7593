/*
 * Optional list of contract strings, null when the JSON omits it.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalData(
        @Json(name = "contract") val contract: List<String>? = null
)
