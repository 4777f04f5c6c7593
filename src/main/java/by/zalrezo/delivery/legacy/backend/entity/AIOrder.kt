/*
 * Order reference whose id may be missing or null in the JSON.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AIOrder(
    @Json(name = "id") val id: String?,
)
