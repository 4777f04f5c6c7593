/*
 * Maps backend limit entities, whose numeric fields partly arrive as strings, into the shared
 * limits models. Each payment method of a package is converted through convertLimitPayment, and
 * the wallet balance is parsed into payment info.
 */
package by.zalrezo.vas.limits.integrations.model

import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType
import by.zalrezo.re.sharedmodels.entity.limits.LimitPaymentMethod
import by.zalrezo.re.sharedmodels.entity.limits.LimitPaymentInfo
import by.zalrezo.re.sharedmodels.entity.limits.Type
import by.zalrezo.vas.limits.backend.entity.LimitPackageWithPayment
import by.zalrezo.vas.limits.backend.entity.LimitPayment

object LimitsConverter {
    fun convertLimitType(limitFrom: LimitPackageWithPayment, walletBalance: String): LimitPackageType {
        val type = limitFrom.type
        val priceText = limitFrom.priceText
        val price = limitFrom.price
        // parseInt throws NumberFormatException on a non-numeric slots value; "5" becomes 5.
        val slots = Integer.parseInt(limitFrom.slots)
        val discount = limitFrom.discount
        val payMethods = limitFrom.payMethods.map { convertLimitPayment(it) }
        // walletBalance must be a decimal string in Long range, e.g. "250" gives 250L; otherwise
        // parseLong throws.
        val walletBalanceLong = java.lang.Long.parseLong(walletBalance)
        val paymentInfo = LimitPaymentInfo(walletBalanceLong)
        return LimitPackageType(
            type,
            priceText,
            price,
            slots,
            discount,
            payMethods,
            paymentInfo
        )
    }

    fun convertLimitPayment(paymentFrom: LimitPayment): LimitPaymentMethod =
        LimitPaymentMethod(
            Type.findByType(paymentFrom.type),
            paymentFrom.isActive == "1",
            paymentFrom.price,
            paymentFrom.priceText
        )
}
