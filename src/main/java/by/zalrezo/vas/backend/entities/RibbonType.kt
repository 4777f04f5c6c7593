/*
 * Describes one ribbon option: optional type, price, label and price text strings, plus its
 * payment methods, which default to an empty list.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RibbonType(
  @Json(name = "type") val type: String? = null,
  @Json(name = "price") val price: String? = null,
  @Json(name = "ribbon_label") val ribbonLabel: String? = null,
  @Json(name = "price_text") val priceText: String? = null,
  @Json(name = "pay_methods") val payMethods: List<PaymentMethod> = emptyList()
)
