/*
 * Describes one payment option read from JSON, each property bound to its key by @Json, with the
 * three enum properties marked by the StringOperatorType, StringProviderType and StringPaymentType
 * qualifiers that PaymentJsonAdapter requests their adapters with.
 */
package by.zalrezo.vas.backend.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.vas.backend.StringOperatorType
import by.zalrezo.vas.backend.StringPaymentType
import by.zalrezo.vas.backend.StringProviderType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import by.zalrezo.vasapi.model.OperatorType
import by.zalrezo.vasapi.model.ProviderType

import by.zalrezo.vasapi.model.PaymentType

/**
 * Every property has a default, so an object missing any key still decodes: strings become empty,
 * the enums and discount null.
 */
@JsonClass(generateAdapter = true)
data class Payment(
  @Json(name = "name") val name: LocalizedValue = LocalizedValue("", ""),
  @StringOperatorType
  @Json(name = "operator") val operator: OperatorType? = null,
  @Json(name = "payment_gateway_id") val paymentGatewayId: String = "",
  @StringProviderType
  @Json(name = "provider") val provider: ProviderType? = null,
  @Json(name = "total_price") val totalPrice: String = "",
  @Json(name = "price_label") val priceLabel: String = "",
  @Json(name = "discount") val discount: String? = null,
  @StringPaymentType
  @Json(name = "type") val type: PaymentType? = null
)
