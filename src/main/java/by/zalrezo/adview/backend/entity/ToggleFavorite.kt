/*
 * Result of toggling a favorite: isError is true when the error label is non-blank, and isOk only
 * when the status is "TRANS_OK". Both can be false at once.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToggleFavorite(
    @Json(name = "status") val status: String?,
    @Json(name = "error_label") val errorLabel: String?
) {

  val isError: Boolean get() = !errorLabel.isNullOrBlank()

  val isOk: Boolean get() = status == "TRANS_OK"
}
