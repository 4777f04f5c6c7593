package promocode

/**
 * A promo code offered on the payment screen: the code itself, the discount it gives and the date
 * it is valid until. Only one code at a time is selected; the code identifies it.
 */
data class PromoCode(
    val code: String,
    val discount: String,
    val validUntil: String,
    val isSelected: Boolean = false
) {
    val id: String
        get() = code
}
