package promocode

/**
 * The price of a payment option with a promo code applied: the raw price, its display label and
 * the promo code type it belongs to.
 */
data class PromoCodeItem(
    val promoPriceLabel: String,
    val promoPrice: String,
    val type: String
)
