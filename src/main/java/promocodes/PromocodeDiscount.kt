package promocodes

import promocode.PromoCode

/**
 * Whether a promo code is applied to the prices: one of the offered codes is selected (the payment
 * list's discount message then adds its promo-code line).
 */
val List<PromoCode>.promocodeDiscountApplies: Boolean
    get() = any { it.isSelected }
