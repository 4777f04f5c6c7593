/*
 * Carries the code key as errorCode, falling back to the declared default when the key is absent.
 */
package by.zalrezo.paidcabinetapi.entities.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaidCabinetVerificationErrorResponse(
    @Json(name = "code")
    val errorCode: String = ""
)
