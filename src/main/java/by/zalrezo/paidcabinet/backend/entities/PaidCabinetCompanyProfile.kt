/*
 * Holds a company profile decoded from JSON; each property maps to its JSON key and has a default,
 * either an empty string or false, that the generated adapter falls back on when that key is
 * absent.
 */
package by.zalrezo.paidcabinet.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PaidCabinetCompanyProfile(
    @Json(name = "code") val errorCode: String = "",
    @Json(name = "address") val address: String = "",
    @Json(name = "vat_number") val vat: String = "",
    @Json(name = "bank_account") val bankAccount: String = "",
    @Json(name = "bank_name") val bankName: String = "",
    @Json(name = "email") val email: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "phone") val phone: String = "",
    @Json(name = "verified") val verified: Boolean = false
)
