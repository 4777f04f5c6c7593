/*
 * Holds the payment response body: gateway list, optional meta and promo codes, with empty lists
 * or null when keys are absent.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewPaymentResponse(
    @Json(name = "gateways")
    val payments: List<NewPayment> = listOf(),
    @Json(name = "meta")
    val meta: NewMeta? = null,
    @Json(name = "promo_codes")
    val promocodes: List<Promocode> = listOf()
)
