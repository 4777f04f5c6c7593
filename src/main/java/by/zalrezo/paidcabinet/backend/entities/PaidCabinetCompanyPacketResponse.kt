package by.zalrezo.paidcabinet.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hc0.t_2

/**
 * Every field except orderNumber has a default, so a missing key uses the default, while an
 * explicit null for a non-nullable field fails.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PaidCabinetCompanyPacketResponse(
    @Json(name = "count") val count: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "created_at") val createdAtTime: t_2 = t_2.U(),
    @Json(name = "expired_at") val expiredAtTime: t_2 = t_2.U(),
    @Json(name = "total_price") val price: String = "",
    @Json(name = "payment_code") val orderNumber: String? = null,
    @Json(name = "status") val status: String = "pending",
    @Json(name = "category") val category: PaidCabinetCategory = PaidCabinetCategory()
)
