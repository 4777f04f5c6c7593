/*
 * Top-level response of the limit packages call, holding a status string, a balance string and the
 * package list.
 */
package by.zalrezo.vas.limits.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LimitsPackagesPaymentResponse(
        @Json(name = "status")  public val status: String,
        @Json(name = "balance") public val balance: String,
        @Json(name = "types")   public val types: List<LimitPackageWithPayment>
) {
    /**
     * True only for the exact, case-sensitive status "TRANS_OK".
     */
    public val isSuccess: Boolean
        get() = status == "TRANS_OK"
}
