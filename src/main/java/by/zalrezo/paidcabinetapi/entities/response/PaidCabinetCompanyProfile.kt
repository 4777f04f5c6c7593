/*
 * Holds a company profile read from JSON, mapping the code key onto errorCode and vat_number onto
 * vat.
 */
package by.zalrezo.paidcabinetapi.entities.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only bankAccount and bankName accept null; every other field defaults to an empty string when
 * its key is absent, or to false for verified.
 */
@JsonClass(generateAdapter = true)
data class PaidCabinetCompanyProfile(
    @Json(name = "code")        val errorCode: String   = "",
    @Json(name = "address")     val address: String     = "",
    @Json(name = "vat_number")  val vat: String         = "",
    @Json(name = "bank_account") val bankAccount: String? = "",
    @Json(name = "bank_name")   val bankName: String? = "",
    @Json(name = "email")       val email: String       = "",
    @Json(name = "name")        val name: String        = "",
    @Json(name = "phone")       val phone: String       = "",
    @Json(name = "verified")    val verified: Boolean   = false
)
