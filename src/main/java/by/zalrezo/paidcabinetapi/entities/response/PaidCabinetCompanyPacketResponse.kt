/*
 * Holds one company packet record exchanged as JSON, mapping keys such as payment_code and
 * total_price onto Kotlin properties; orderNumber is the only property that may be null.
 */
package by.zalrezo.paidcabinetapi.entities.response

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

/**
 * Each default applies when its key is missing, and both timestamps default to the moment of
 * construction, so absent dates read as now.
 */
@JsonClass(generateAdapter = true)
data class PaidCabinetCompanyPacketResponse(
    @Json(name = "count")                val count: Int                     = 0,
    @Json(name = "name")                 val name: LocalizedValue           = LocalizedValue("",""),
    @Json(name = "created_at")           val createdAtTime: ZonedDateTime   = ZonedDateTime.now(),
    @Json(name = "expired_at")           val expiredAtTime: ZonedDateTime   = ZonedDateTime.now(),
    @Json(name = "total_price")          val price: String                  = "",
    @Json(name = "payment_code")         val orderNumber: String?           = null,
    @Json(name = "status")               val status: String                 = "pending",
    @Json(name = "category")             val category: PaidCabinetCategory  = PaidCabinetCategory(),
)
