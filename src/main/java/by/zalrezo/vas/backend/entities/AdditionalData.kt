/*
 * Moshi-mapped wrapper whose contract list is null when the key is missing.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalData(
    @Json(name = "contract")
    val contract: List<String>? = null
)
