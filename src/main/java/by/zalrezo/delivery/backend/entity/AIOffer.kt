/*
 * Seller-validation offer whose active flag must be present and non-null.
 */
package by.zalrezo.delivery.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AIOffer(
    @Json(name = "active") val active: Boolean
)
