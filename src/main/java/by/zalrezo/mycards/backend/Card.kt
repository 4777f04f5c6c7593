/*
 * Holds a card record whose five JSON fields, including the is_expired flag, are all required and
 * non-null.
 */
package by.zalrezo.mycards.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Card(
    @Json(name = "id")
    val id: String,
    @Json(name = "number")
    val number: String,
    @Json(name = "expiration")
    val expiration: String,
    @Json(name = "brand")
    val brand: String,
    @Json(name = "is_expired")
    val isExpired: Boolean
)
