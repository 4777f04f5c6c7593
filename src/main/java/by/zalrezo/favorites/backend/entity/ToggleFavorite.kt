/*
 * Models the server reply to a favorite toggle and judges its outcome from the fields: any error
 * label text or both ids missing means failure, while a TRANS_OK status or both ids present means
 * success.
 */
package by.zalrezo.favorites.backend.entity

import by.zalrezo.sharedmodels.entity.SpanContent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToggleFavorite(
    @Json(name = "status") val status: String?,
    @Json(name = "error_label") val errorLabel: String?,
    @Json(name = "account_id") val accountId: String?,
    @Json(name = "ad_id") val adId: String?,
    @Json(name = "label") val errorLabelNew: SpanContent?,
    @Json(name = "code") val code: String?
) {
    /**
     * Both checks can hold at once, e.g. status TRANS_OK with blank labels and no ids.
     */
    fun isError(): Boolean {
        return !errorLabel.isNullOrBlank() || !errorLabelNew?.text.isNullOrBlank() ||
            accountId.isNullOrEmpty() && adId.isNullOrEmpty()
    }

    fun isOk(): Boolean {
        return status == "TRANS_OK" || accountId != null && adId != null
    }
}
