/*
 * Reads the activation_token key into token, the same JSON shape as ActivationResponse.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationWithActivationResponse(
    @Json(name = "activation_token") val token: String
)
