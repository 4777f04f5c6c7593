package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card(
    @Json(name = "id")
    val id: String,
    @Json(name = "number")
    val number: String,
    @Json(name = "expiration")
    val expiration: String,
    @Json(name = "brand")
    val brand: String,
    @Json(name = "is_expired")
    val isExpired: Boolean,
    @Json(name = "type")
    val type: String = "",
) {
    /**
     * Exact, case-sensitive match; the empty default type is never a Zalrezo card.
     */
    val isZalrezoCard: Boolean
        get() = type == "zalrezo"
}
