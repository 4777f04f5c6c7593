/*
 * Holds the parsed reply to an activation request, with three optional string fields.
 */
package by.zalrezo.signup.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivationResponse(
    @Json(name = "error") val error: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "error_label") val errorLabel: String?
) {
    /**
     * True only for the exact status "TRANS_OK", so a null or any other status counts as not ok.
     */
    val isOk get() = status == "TRANS_OK"
}
