/*
 * Describes one payment option as decoded by Moshi, which generates its adapter from the @Json key
 * names. Every property has a default, so an absent key yields null, an empty string or a
 * LocalizedValue of two empty strings. Prices are kept as strings. The operator, provider and type
 * fields carry qualifier annotations that pick matching adapters.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.vasapi.adapter.StringOperatorType
import by.zalrezo.vasapi.adapter.StringPaymentType
import by.zalrezo.vasapi.adapter.StringProviderType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payment(
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "name") val name: LocalizedValue = LocalizedValue("", ""),
    @Json(name = "operator") @StringOperatorType val operator: OperatorType? = null,
    @Json(name = "payment_gateway_id") val paymentGatewayId: String = "",
    @Json(name = "provider") @StringProviderType val provider: ProviderType? = null,
    @Json(name = "total_price") val totalPrice: String = "",
    @Json(name = "original_price") val originalPrice: String? = null,
    @Json(name = "price_label") val priceLabel: String = "",
    @Json(name = "discount") val discount: String? = null,
    @Json(name = "profit") val profit: String? = null,
    @Json(name = "type") @StringPaymentType val type: PaymentType? = null,
    @Json(name = "default") val default: Boolean? = null
)
