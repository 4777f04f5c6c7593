/*
 * Immutable description of a limit package: its prices, slot count, discount, payment methods and
 * wallet balance.
 */
package by.zalrezo.re.sharedmodels.entity.limits

data class LimitPackageType(
    val type: String,
    val priceText: String,
    val price: String,
    val slots: Int,
    val discount: String,
    val paymentMethods: List<LimitPaymentMethod>,
    val limitPaymentInfo: LimitPaymentInfo,
)
