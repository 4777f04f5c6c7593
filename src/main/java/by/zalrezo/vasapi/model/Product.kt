/*
 * Describes a product as it is read from and written to JSON. Each property maps to one JSON key,
 * and each has a default, so a Product can be built even when keys are missing.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.vasapi.v2endpoints.model.Promocode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Some JSON keys differ from the property names: gateways fills payments and promo_codes fills
 * promocodes. isNew is the empty string when its key is absent, but an explicit JSON null sets it
 * to null.
 */
@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "atoms") val atoms: List<Atom> = listOf(),
    @Json(name = "default_gateway_index") val defaultGatewayIndex: Int = 0,
    @Json(name = "description") val description: LocalizedValue = LocalizedValue("", ""),
    @Json(name = "gateways") val payments: List<Payment> = listOf(),
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: LocalizedValue = LocalizedValue("", ""),
    @Json(name = "params") val params: Params = Params(),
    @Json(name = "product_payment_gateway") val productPaymentGateway: ProductPaymentGateway? = null,
    @Json(name = "type") val type: String = "",
    @Json(name = "sub_type") val subType: String = "",
    @Json(name = "is_new") val isNew: String? = "",
    @Json(name = "duration_days_over") val durationDaysOver: Int? = null,
    @Json(name = "promo_codes") val promocodes: List<Promocode> = listOf()
)
