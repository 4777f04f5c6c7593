/*
 * Carries the JSON result of a card tokenization request; every property is nullable and defaults
 * to null, so any subset of keys can be read.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardTokenizationResponse(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "http")
    val http: Http? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "data")
    val data: Data? = null,
    @Json(name = "order_id")
    val orderId: String? = null
)
