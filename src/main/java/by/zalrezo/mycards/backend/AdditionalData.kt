/*
 * Carries an optional list of contract strings that Moshi maps to JSON.
 */
package by.zalrezo.mycards.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalData(
    @Json(name = "contract")
    val contract: List<String>? = null
)
