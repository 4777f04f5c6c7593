/*
 * Gson model of a response that carries a status, an optional authorize block and the
 * should_verify_phone flag.
 */
package se.alvotia.belarus.http

import by.zalrezo.re.auth.model.Authorize
import com.google.gson.annotations.SerializedName

data class ShouldVerifyPhoneResponse(
    @SerializedName("authorize")
    val authorize: Authorize?,
    @SerializedName("status")
    val status: String,
    @SerializedName("should_verify_phone")
    val shouldVerifyPhone: Boolean) {
}
