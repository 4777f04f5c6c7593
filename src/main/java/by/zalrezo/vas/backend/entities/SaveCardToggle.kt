/*
 * Two optional flags for saving a card, both null unless the JSON supplies them.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveCardToggle(
        @Json(name = "customer_contract") val customerContract: Boolean? = null,
        @Json(name = "display") val display: Boolean? = null
)
