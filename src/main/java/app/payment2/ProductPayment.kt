/*
 * Describes one payable product as a data class in which every field has a default, so callers can
 * pass named arguments for only the fields they need.
 */
package app.payment2

import by.zalrezo.vasapi.model.PaymentType
import promocode.PromoCodeItem

/**
 * Both discount price strings are nullable but default to an empty string, so readers must treat
 * null and empty as two separate cases.
 */
data class ProductPayment(
    val icon: Int? = null,
    val title: String = "",
    val displayedPrice: String = "",
    val discountPrice: String? = "",
    val discountPriceFormatted: String? = "",
    val originalPrice: String = "",
    val originalPriceFormatted: String = "",
    val paymentType: PaymentType = PaymentType.CARD,
    val discountPercent: String = "",
    val productID: String = "",
    val cardId: String? = null,
    val promocodeItem: List<PromoCodeItem> = emptyList(),
    val isDiscountPrice: Boolean = false
)
