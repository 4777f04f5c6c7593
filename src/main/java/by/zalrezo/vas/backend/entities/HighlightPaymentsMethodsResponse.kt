/*
 * Response carrying pay methods; isOk holds only for status TRANS_OK, and a missing pay_methods
 * list becomes empty.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HighlightPaymentsMethodsResponse(
    @Json(name = "status") val status: String,
    @Json(name = "pay_methods") val methods: List<PaymentMethod> = emptyList()
) {
    fun isOk(): Boolean {
        return status == "TRANS_OK"
    }
}
