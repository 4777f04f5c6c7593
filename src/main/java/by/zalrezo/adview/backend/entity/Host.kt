/*
 * Holds a stats object and three string fields, each mapped to a snake_case JSON key; every
 * property defaults to null, so any key may be absent.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Host(
    @Json(name = "host_stats") val hostState: HostStats? = null,
    @Json(name = "processing_time_from") val startWorkingTime: String? = null,
    @Json(name = "processing_time_to") val endWorkingTime: String? = null,
    @Json(name = "online_payment_type") val onlinePaymentType: String? = null
)
