/*
 * Holds shop settings whose JSON fields are raw string lists and exposes typed views of them.
 * paymentMethods, isFreeDelivery and deliveryMethods are computed from shopPayments and
 * shopDelivery once, at construction. Setting one of these views writes back into its list, but
 * writing a list directly leaves the views unchanged. The @Transient properties are left out of
 * JSON.
 */
package by.zalrezo.settings.backend.entity

import by.zalrezo.sharedmodels.moshi.IntBoolean
import by.zalrezo.userinfo.backend.entity.DeliveryMethod
import by.zalrezo.userinfo.backend.entity.PaymentMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelvoTia(
    @IntBoolean
    @Json(name = "installment_plan")
    var installmentPlan: Boolean = false,

    @Json(name = "shop_bill")
    var shopBill: String? = null,
    @Transient var billUrl: String? = null,
    @Json(name = "shop_delivery_description")
    var shopDeliveryDescription: String? = null,
    @Json(name = "shop_delivery")
    var shopDelivery: List<String> = emptyList(),
    @Json(name = "shop_payment_methods")
    var shopPayments: List<String> = emptyList()
) {

    /**
     * Rebuilds shopDelivery from deliveryMethods and appends FREE when isFreeDelivery is set. For
     * example, deliveryMethods [X] with isFreeDelivery true gives [X.value, FREE.value].
     */
    private fun updateDeliveryMethods() {
        val deliveryMethods = mutableListOf<String>()
        deliveryMethods.addAll(this.deliveryMethods.map { it.value })
        if (isFreeDelivery) {
            deliveryMethods.add(DeliveryMethod.FREE.value)
        }
        shopDelivery = deliveryMethods
    }

    @Transient
    var paymentMethods: List<PaymentMethod> = shopPayments.mapNotNull {
        PaymentMethod.findByValue(it)
    }
        set(value) {
            shopPayments = value.map { it.value }
            field = value
        }

    @Transient
    var isFreeDelivery: Boolean = shopDelivery.contains(DeliveryMethod.FREE.value)
        set(value) {
            field = value
            updateDeliveryMethods()
        }

    // FREE is kept only in isFreeDelivery, not in this list
    @Transient
    var deliveryMethods: List<DeliveryMethod> = shopDelivery.mapNotNull {
        DeliveryMethod.findByValue(it)
    }.filterNot { it == DeliveryMethod.FREE }
        set(value) {
            field = value
            updateDeliveryMethods()
        }

    // Alias for billUrl
    var bill: String?
        get() = billUrl
        set(value) {
            billUrl = value
        }
}
