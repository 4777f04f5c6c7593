/*
 * Moshi model with an optional list of contract strings, defaulting to null.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalDataX(
    @Json(name = "contract")
    val contract: List<String>? = null
)
