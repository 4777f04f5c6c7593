/*
 * Moshi model for a response that carries one code_token string.
 */
package by.zalrezo.code.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeTokenResponse(
    @Json(name = "code_token")
    val codeToken: String = ""
)
