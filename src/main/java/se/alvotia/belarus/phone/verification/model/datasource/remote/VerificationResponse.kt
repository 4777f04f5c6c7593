/*
 * Gson model shared by the code-request and code-verification replies. The JSON keys code and
 * error map to errorCode and errorMessage.
 */
package se.alvotia.belarus.phone.verification.model.datasource.remote

import com.google.gson.annotations.SerializedName

data class VerificationResponse(
    @SerializedName("code_token") val codeToken: String,
    @SerializedName("code") val errorCode: Int,
    @SerializedName("status") val status: String,
    @SerializedName("error") val errorMessage: String
)
