/*
 * Carries one email string that Moshi maps to and from a JSON object's "email" key.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivationRequest(
    @Json(name = "email")
    val email: String
)
