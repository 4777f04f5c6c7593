/*
 * JSON-mapped login error with code, message and details, throwable as an exception.
 */
package by.zalrezo.re.auth.http.entity

import com.squareup.moshi.Json

data class AccountLoginError(
    @Json(name = "code") val code: String,
    @Json(name = "message") override val message: String,
    @Json(name = "details") val details: String
) : Exception(message)
