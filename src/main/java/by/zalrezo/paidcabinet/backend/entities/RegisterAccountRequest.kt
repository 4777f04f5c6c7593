/*
 * Describes an account registration as JSON whose eight properties are all required and have no
 * defaults. They are written under snake_case keys such as "account_id" and "vat_number".
 */
package by.zalrezo.paidcabinet.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterAccountRequest(
    @Json(name = "account_id") val accountId: Long,
    @Json(name = "vat_number") val vat: String,
    @Json(name = "name") val name: String,
    @Json(name = "address") val address: String,
    @Json(name = "bank_account") val bankAccount: String,
    @Json(name = "bank_name") val bankName: String,
    @Json(name = "email") val email: String,
    @Json(name = "phone") val phone: String,
)
