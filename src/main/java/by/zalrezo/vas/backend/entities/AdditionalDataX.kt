/*
 * Moshi-mapped holder with the same contract list shape as AdditionalData, null when absent.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalDataX(
    @Json(name = "contract")
    val contract: List<String>? = null
)
