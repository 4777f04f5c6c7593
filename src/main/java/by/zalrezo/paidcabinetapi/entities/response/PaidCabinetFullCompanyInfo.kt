/*
 * Pairs a company profile read from the params key with an active flag; each takes its default
 * when absent.
 */
package by.zalrezo.paidcabinetapi.entities.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaidCabinetFullCompanyInfo(
    @Json(name = "params")
    val paidCabinetCompanyProfile: PaidCabinetCompanyProfile = PaidCabinetCompanyProfile(),

    @Json(name = "active")
    val active: Boolean = false
)
