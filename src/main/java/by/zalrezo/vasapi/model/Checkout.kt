/*
 * Maps checkout JSON with snake_case keys; every property is nullable and defaults to null, so an
 * absent key leaves that property null.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * CheckoutJsonAdapter reads and writes this class.
 */
@JsonClass(generateAdapter = true)
data class Checkout(
	@Json(name = "additional_data") val additionalData: AdditionalData? = null,
	@Json(name = "attempts") val attempts: Int? = null,
	@Json(name = "iframe") val iframe: Boolean? = null,
	@Json(name = "order") val order: Order? = null,
	@Json(name = "public_key") val publicKey: String? = null,
	@Json(name = "settings") val settings: Settings? = null,
	@Json(name = "test") val test: Boolean? = null,
	@Json(name = "transaction_type") val transactionType: String? = null)
