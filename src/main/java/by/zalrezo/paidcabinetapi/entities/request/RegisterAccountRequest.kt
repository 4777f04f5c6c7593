/*
 * Holds the company registration data that registerAccount sends as its request body.
 */
package by.zalrezo.paidcabinetapi.entities.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only bank account and bank name may be null. The other five fields are required and are written
 * under snake_case JSON keys.
 */
@JsonClass(generateAdapter = true)
data class RegisterAccountRequest(
        @Json(name = "vat_number") val vat: String,
        @Json(name = "name") val name: String,
        @Json(name = "address") val address: String,
        @Json(name = "bank_account") val bankAccount: String?,
        @Json(name = "bank_name") val bankName: String?,
        @Json(name = "email") val email: String,
        @Json(name = "phone") val phone: String
)
