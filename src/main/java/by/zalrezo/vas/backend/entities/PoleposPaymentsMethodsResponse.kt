/*
 * Moshi model of a reply with a status, an optional balance and a list of types that defaults to
 * empty.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoleposPaymentsMethodsResponse(
    @Json(name = "status") val status: String,
    @Json(name = "balance") val balance: String? = null,
    @Json(name = "types") val polepos: List<PoleposType> = emptyList(),
) {

    /**
     * True only when status is exactly TRANS_OK.
     */
    fun isOk() = status == "TRANS_OK"
}
