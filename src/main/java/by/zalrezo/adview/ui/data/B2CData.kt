/*
 * Holds a B2C availability flag and an optional shop; the derived properties read the shop's
 * payment methods and promo, or an empty list and null when there is no shop.
 */
package by.zalrezo.adview.ui.data

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import u1.B2CPayment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class B2CData(
    @Json(name = "b2c_availability")
    val b2cAvailability: Boolean = false,
    @Json(name = "shop")
    val shop: B2CShop? = null
) {
    val paymentMethods: List<B2CPayment> get() = shop?.paymentMethods.orEmpty()
    val promo: LocalizedValue? get() = shop?.promo
}
