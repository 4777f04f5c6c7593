/*
 * Request body saying whether the terms were accepted; the flag is required and has no default.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelingCommissionInfoRequest(
    @Json(name = "is_terms_accepted")
    val isTermsAccepted: Boolean
)
