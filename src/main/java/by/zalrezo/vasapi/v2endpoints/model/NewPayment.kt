/*
 * Describes one payment option as a JSON-mapped data class. id, label and price default to empty
 * strings and name defaults to an empty LocalizedValue, while the other properties stay null when
 * absent.
 */
package by.zalrezo.vasapi.v2endpoints.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.vasapi.adapter.StringOperatorType
import by.zalrezo.vasapi.adapter.StringPaymentType
import by.zalrezo.vasapi.adapter.StringProviderType
import by.zalrezo.vasapi.model.OperatorType
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.model.ProviderType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The qualifier annotations on provider, operator and type make Moshi use the adapters registered
 * for those qualifiers instead of the plain adapters for those types.
 */
@JsonClass(generateAdapter = true)
data class NewPayment(
    @Json(name = "default") val default: Boolean? = null,
    @Json(name = "discount") val discount: String? = null,
    @Json(name = "profit") val profit: String? = null,
    @Json(name = "id") val id: String = "",
    @Json(name = "label") val label: String = "",
    @Json(name = "name") val name: LocalizedValue =
        LocalizedValue("", ""),
    @Json(name = "price") val price: String = "",
    @Json(name = "original_price") val originalPrice: String? = null,
    @StringProviderType
    @Json(name = "provider") val provider: ProviderType? = null,
    @StringOperatorType
    @Json(name = "operator") val operator: OperatorType? = null,
    @StringPaymentType
    @Json(name = "type") val type: PaymentType? = null,
    @Json(name = "promo_codes") val promocodes: List<PromocodePrice>? = null
)
