/*
 * Holds an ad's rental details as read from snake_case JSON keys: payment methods, call-button
 * flag, grouped params, a BYN-qualified best price, guest and pet options, maximum persons and
 * refund terms.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.adview.sdui.data.GroupedParams
import by.zalrezo.searchapi.backend.entity.Price
import by.zalrezo.searchapi.moshi.PriceCurrency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, which the paired adapter applies for any key missing from the
 * JSON; an explicit null still overrides the defaults of nullable properties.
 */
@JsonClass(generateAdapter = true)
data class RentalObject(
    @Json(name = "payment_methods") val paymentMethods: List<String> = emptyList(),
    @Json(name = "disable_call_button") val isBookingCallButtonDisabled: Boolean = false,
    @Json(name = "grouped_params") val groupedParams: GroupedParams? = null,
    @PriceCurrency(currency = Price.Currency.BYN)
    @Json(name = "best_price") val bestPrice: Price? = null,
    @Json(name = "guests_choice") val guestsChoice: List<Int>? = null,
    @Json(name = "guest_groups") val guest_groups: List<String>? = emptyList(),
    @Json(name = "allow_pets") val allow_pets: Boolean? = false,
    @Json(name = "persons_max") val personsMax: Int? = 0,
    @Json(name = "non_refundable_period_days") val nonRefundablePeriodDays: Int? = 0,
    @Json(name = "is_non_refundable_payment") val isNonRefundablePayment: Boolean? = false
)
