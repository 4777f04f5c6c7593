/*
 * Response body whose required "data" key holds the PaymentItems object.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentLinkResponse(
    @Json(name = "data") val data: PaymentItems
)
