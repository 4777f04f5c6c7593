/*
 * Holds commission and payment details read from a backend JSON object, with snake_case keys
 * mapped to properties by Moshi through a generated adapter. Each field has a default, so keys
 * missing from the JSON become null, 0, false or an empty list.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelingCommissionInfoResponse(
    @Json(name = "amount_recommended") val amountRecommended: Long? = null,
    @Json(name = "amount_subscription") val amountSubscription: Long? = null,
    @Json(name = "amount_total") val amountTotal: Long? = null,
    @Json(name = "balance") val balance: Long? = null,
    @Json(name = "commission_percents") val commissionPercents: Int? = 0,
    @Json(name = "is_need_pay") val isNeedPay: Boolean = false,
    @Json(name = "payment_methods") val paymentMethods: List<String> = listOf(),
    @Json(name = "is_terms_accepted") val isTermsAccepted: Boolean = false,
    @Json(name = "zalrezo_card_pointsback") val ballBack: Int? = 0
)
