/*
 * Models one card parsed from JSON by a Moshi-generated adapter; every property has a default, so
 * absent keys yield empty strings or null.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.vasapi.adapter.StringCardBrand
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card(
	@Json(name = "brand") @StringCardBrand val brand: CardBrand? = null,
	@Json(name = "expiration") val expiration: String = "",
	@Json(name = "id") val id: String = "",
	@Json(name = "number") val number: String = "",
	@Json(name = "type") val type: String = "",
	@Json(name = "balance") val balance: String? = null,
	@Json(name = "loyalty_balance") val points: String? = null) {

	/**
	 * Both flags re-read type on each access and match its whole value exactly, case included.
	 */
	val isInstallment: Boolean
		get() = type == "installment"

	val isZalrezoCard: Boolean
		get() = type == "zalrezo"
}
