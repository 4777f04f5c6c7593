/*
 * Wraps the wallet balance, a Long, used in limit payment info.
 */
package by.zalrezo.re.sharedmodels.entity.limits

data class LimitPaymentInfo(
    val walletBalance: Long,
)
