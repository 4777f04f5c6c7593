/*
 * Holds a company's legal requisites as exchanged in JSON: three required strings, seven optional
 * strings and a list of phone numbers, each bound to a snake_case key.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds RequisitesJsonAdapter for this class; legallyPhones is the only
 * parameter with a default, emptyList().
 */
@JsonClass(generateAdapter = true)
data class Requisites(
    @Json(name = "vat_number")
    var vatNumber: String,
    @Json(name = "company_address")
    var companyAddress: String,
    @Json(name = "company_number")
    var companyNumber: String,
    @Json(name = "commercial_register_number")
    var commercialRegisterNumber: String?,
    @Json(name = "commercial_register_date")
    var commercialRegisterDate: String?,
    @Json(name = "domestic_register_number")
    var domesticRegisterNumber: String?,
    @Json(name = "domestic_register_date")
    var domesticRegisterDate: String?,
    @Json(name = "egr_authority")
    var egrAuthority: String?,
    @Json(name = "egr_date")
    var egrDate: String?,
    @Json(name = "egr_number")
    var egrNumber: String?,
    @Json(name = "legally_phones")
    var legallyPhones: List<String> = emptyList()
)
