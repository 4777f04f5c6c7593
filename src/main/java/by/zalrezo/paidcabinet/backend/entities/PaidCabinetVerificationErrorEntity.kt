/*
 * Carries an error code from the JSON key "code", which is empty when absent.
 */
package by.zalrezo.paidcabinet.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaidCabinetVerificationErrorEntity(
    @Json(name = "code") val errorCode: String = "",
)
