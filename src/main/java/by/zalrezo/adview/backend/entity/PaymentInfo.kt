/*
 * Carries the numeric ad ID sent under the JSON key ad_id.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInfo(
    @Json(name = "ad_id") val adId: Long
)
