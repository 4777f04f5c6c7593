/*
 * Carries the VAT number and the optional bank details that verifyAccount sends as its request
 * body.
 */
package by.zalrezo.paidcabinetapi.entities.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyAccountRequest(
        @Json(name = "vat_number") val vat: String,
        @Json(name = "bank_account") val bankAccount: String?,
        @Json(name = "bank_name") val bankName: String?
)
