/*
 * Gson model for the server reply that says whether the user must verify their phone number.
 */
package se.alvotia.belarus.phone.verification.model

import com.google.gson.annotations.SerializedName

data class ShouldVerifyPhoneResponse(
    @SerializedName("should_verify_phone")
    val shouldVerifyPhone: Boolean
)
