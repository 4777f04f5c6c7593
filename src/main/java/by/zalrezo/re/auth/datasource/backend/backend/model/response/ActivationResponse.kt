/*
 * Holds the activation token sent under the activation_token key.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivationResponse(
    @Json(name = "activation_token") val token: String
)
