/*
 * Moshi model with an optional list of contract strings, null when absent.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalData(
    @Json(name = "contract")
    val contract: List<String>? = null,
)
