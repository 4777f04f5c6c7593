/*
 * Order reference from seller validation; its id may be absent or null.
 */
package by.zalrezo.delivery.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AIOrder(
    @Json(name = "id") val id: String?
)
