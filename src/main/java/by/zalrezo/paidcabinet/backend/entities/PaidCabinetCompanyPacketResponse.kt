/*
 * Describes one purchased bundle as read from JSON: its count, name, creation and expiry times,
 * total price as text, optional payment code, status and category. Every property has a default
 * that is used when its key is missing. Both timestamp defaults take the current time at the
 * moment the object is built.
 */
package by.zalrezo.paidcabinet.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PaidCabinetCompanyPacketResponse(
    @Json(name = "count") val count: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "created_at") val createdAtTime: ZonedDateTime = ZonedDateTime.now(),
    @Json(name = "expired_at") val expiredAtTime: ZonedDateTime = ZonedDateTime.now(),
    @Json(name = "total_price") val price: String = "",
    @Json(name = "payment_code") val orderNumber: String? = null,
    @Json(name = "status") val status: String = "pending",
    @Json(name = "category") val category: PaidCabinetCategory = PaidCabinetCategory()
)
