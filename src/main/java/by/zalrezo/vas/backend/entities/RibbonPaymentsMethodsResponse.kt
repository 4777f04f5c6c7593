/*
 * Moshi model of a ribbon payment-methods reply: a status, an optional balance and a types list
 * that defaults to empty.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RibbonPaymentsMethodsResponse(
    @Json(name = "status") val status: String,
    @Json(name = "balance") val balance: String? = null,
    @Json(name = "types") val ribbons: List<RibbonType> = emptyList(),
) {

    /**
     * True only when status is exactly TRANS_OK.
     */
    fun isOk() = status == "TRANS_OK"
}
