/*
 * Offer data read from JSON, where id may be null but state is required.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferResponse(

    @Json(name = "id")
    val id: String?,

    @Json(name = "state")
    val state: String,
)
