/*
 * Carries an optional list of contract strings, mapped to JSON by Moshi.
 */
package by.zalrezo.mycards.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalDataX(
    @Json(name = "contract")
    val contract: List<String>? = null
)
