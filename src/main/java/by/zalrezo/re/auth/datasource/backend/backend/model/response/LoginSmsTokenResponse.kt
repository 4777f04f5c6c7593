/*
 * Holds code_token; being a plain class, it compares by identity, not by value.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginSmsTokenResponse(
    @Json(name = "code_token") val codeToken: String
)
