/*
 * Models a legacy reply whose three fields may be null.
 */
package by.zalrezo.signup.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegacyResponse(
    @Json(name = "error") val error: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "error_label") val errorLabel: String?
) {
    /**
     * Only exact "TRANS_OK" counts as success.
     */
    fun isOk() = status == "TRANS_OK"
}
