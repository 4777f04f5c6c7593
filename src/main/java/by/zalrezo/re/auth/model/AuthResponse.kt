/*
 * Wraps an optional Authorize; isAuthorized is also true when authorize is null.
 */
package by.zalrezo.re.auth.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResponse(
    val authorize: Authorize? = null
) {
    fun isAuthorized(): Boolean = authorize?.status != "NOT A VALID TOKEN"
}
