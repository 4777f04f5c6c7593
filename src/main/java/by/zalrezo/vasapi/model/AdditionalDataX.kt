/*
 * Holds an optional list of contract strings read from the JSON key contract.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalDataX(
    @Json(name = "contract")
    val contract: List<String>? = null
)
