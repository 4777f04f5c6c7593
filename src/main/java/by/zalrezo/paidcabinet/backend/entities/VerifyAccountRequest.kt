/*
 * Three required strings whose JSON keys come from @Json, with a generated Moshi adapter.
 */
package by.zalrezo.paidcabinet.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyAccountRequest(
  @Json(name = "vat_number") val vat: String,
  @Json(name = "bank_account") val bankAccount: String,
  @Json(name = "bank_name") val bankName: String
)
