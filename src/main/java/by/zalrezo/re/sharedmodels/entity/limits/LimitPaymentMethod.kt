/*
 * One payment option with its price strings; type may be null.
 */
package by.zalrezo.re.sharedmodels.entity.limits

data class LimitPaymentMethod(
    val type: Type?,
    val isActive: Boolean,
    val price: String,
    val priceText: String
)
