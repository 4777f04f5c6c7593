/*
 * Bump types response; isOk holds only for status TRANS_OK, and a missing bump_types list becomes
 * empty.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BumpPaymentsMethodsResponse(@Json(name = "status") val status: String, @Json(name = "bump_types") val bumps: List<BumpType> = emptyList()) {
    fun isOk(): Boolean {
        return status == "TRANS_OK"
    }
}
