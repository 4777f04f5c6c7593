/*
 * Offer state whose active flag must be present and non-null when parsed.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AIOffer(
    @Json(name = "active") val active: Boolean,
)
