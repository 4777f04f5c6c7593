/*
 * Holds a company profile under the JSON key "params" and an active flag, both defaulting when
 * absent.
 */
package by.zalrezo.paidcabinet.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaidCabinetFullCompanyInfo(
    @Json(name = "params") val paidCabinetCompanyProfile: PaidCabinetCompanyProfile = PaidCabinetCompanyProfile(),
    @Json(name = "active") val active: Boolean = false,
)
