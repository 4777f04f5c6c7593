/*
 * Carries a shop's payment methods and localized promo text read from JSON, defaulting to an empty
 * list and no promo.
 */
package by.zalrezo.adview.ui.data

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import u1.B2CPayment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class B2CShop(
    @Json(name = "payment_methods")
    val paymentMethods: List<B2CPayment> = emptyList(),
    @Json(name = "promo_text")
    val promo: LocalizedValue? = null
)
