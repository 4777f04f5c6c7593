/*
 * Model of a parsed authorization reply.
 */
package by.zalrezo.core.network.interceptor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResponse(
    val authorize: Authorize? = null
) {
    /**
     * True also when authorize is missing or null.
     */
    val isAuthorized get() = authorize?.status != "NOT A VALID TOKEN"
}
