/*
 * Carries prepayment and cancellation terms from the backend; every field is nullable, so a JSON
 * object missing any of these keys still parses.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidInfo(
    @Json(name = "prepaid_percents") val prepaidPercents: Int?,
    @Json(name = "non_refundable_period_days") val nonRefundablePeriodDays: Int?,
    @Json(name = "days_before_cancel_payment") val daysBeforeCancelPayment: Int?,
    @Json(name = "payment_date_start") val paymentDateStart: String?,
    @Json(name = "free_cancellation_date") val freeCancellationDate: String?
)
