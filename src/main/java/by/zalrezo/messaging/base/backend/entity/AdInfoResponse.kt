/*
 * Holds the ad details sent in a backend reply, mapping the JSON key names to Kotlin properties.
 * Every property has a default, so a reply with missing keys still builds: empty strings, id 0,
 * null prices and status, showPrice true and the other two flags false.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdInfoResponse(
    @Json(name = "subject")
    val subject: String = "",
    @Json(name = "image_url")
    val imageUrl: String = "",
    @Json(name = "id")
    val id: Long = 0L,
    @Json(name = "price_byn")
    val priceByn: String? = null,
    @Json(name = "price_eur")
    val priceEur: String? = null,
    @Json(name = "price_usd")
    val priceUsd: String? = null,
    @Json(name = "remuneration_type")
    val remunerationType: String? = null,
    @Json(name = "status")
    val status: AdInfoStatus? = null,
    @Json(name = "show_price")
    val showPrice: Boolean = true,
    @Json(name = "is_mine")
    val isMine: Boolean = false,
    @Json(name = "show_request_fb_button")
    val showSendFeedback: Boolean = false
)
