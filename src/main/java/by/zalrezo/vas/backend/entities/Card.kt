/*
 * Payment card with brand, expiration, id, number and an installment flag; every field has a
 * default, so JSON lacking any key still yields a Card.
 */
package by.zalrezo.vas.backend.entities

import by.zalrezo.vas.backend.StringCardBrand

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import by.zalrezo.vasapi.model.CardBrand

@JsonClass(generateAdapter = true)
data class Card(
    @StringCardBrand
    @Json(name = "brand") val brand: CardBrand? = null,

    @Json(name = "expiration") val expiration: String = "",
    @Json(name = "id") val id: String = "",
    @Json(name = "number") val number: String = "",
    @Json(name = "is_installment") val isInstallment: Boolean = false
)
