/*
 * Models a checkout request or payload, with nested additional data, order and settings objects
 * plus scalar flags and keys. Every field is nullable and defaults to null, so partial JSON still
 * maps.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Checkout(
    @Json(name = "additional_data")
    val additionalData: AdditionalData? = null,
    @Json(name = "attempts")
    val attempts: Int? = null,
    @Json(name = "iframe")
    val iframe: Boolean? = null,
    @Json(name = "order")
    val order: Order? = null,
    @Json(name = "public_key")
    val publicKey: String? = null,
    @Json(name = "settings")
    val settings: Settings? = null,
    @Json(name = "test")
    val test: Boolean? = null,
    @Json(name = "transaction_type")
    val transactionType: String? = null
)
