/*
 * Holds the code token from the verification reply, which is empty when the key is absent.
 */
package by.zalrezo.phoneverification.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationResponse(
    @Json(name = "code_token") val codeToken: String = ""
)
