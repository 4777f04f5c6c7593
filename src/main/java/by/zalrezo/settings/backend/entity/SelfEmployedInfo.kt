/*
 * Holds a self-employed person's name, VAT number, short-rental flag and address, and maps each
 * one to its own JSON key.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a JSON object that lacks any of these keys still deserializes.
 */
@JsonClass(generateAdapter = true)
data class SelfEmployedInfo(
    @Json(name = "self_employed_first_name") val name: String = "",
    @Json(name = "self_employed_last_name") val surName: String = "",
    @Json(name = "self_employed_middle_name") val middleName: String = "",
    @Json(name = "self_employed_vat") val vat: String = "",
    @Json(name = "short_rental_lord") val rentChecked: Boolean = false,
    @Json(name = "self_employed_city") val city: String = "",
    @Json(name = "self_employed_street") val street: String = "",
    @Json(name = "self_employed_house") val house: String = "",
    @Json(name = "self_employed_apartments") val room: String = "",
    @Json(name = "self_employed_zipcode") val index: String = ""
)
