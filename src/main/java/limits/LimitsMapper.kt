/*
 * Converts backend limit package and payment entities into shared model types. mapPackage copies
 * the package fields, converts each payment method through mapPayment, and attaches the wallet
 * balance to the result.
 */
package limits

import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType
import by.zalrezo.re.sharedmodels.entity.limits.LimitPaymentMethod
import by.zalrezo.re.sharedmodels.entity.limits.LimitPaymentInfo
import by.zalrezo.re.sharedmodels.entity.limits.Type
import by.zalrezo.vas.limits.backend.entity.LimitPackageWithPayment
import by.zalrezo.vas.limits.backend.entity.LimitPayment

internal object LimitsMapper {
    fun mapPayment(paymentFrom: LimitPayment): LimitPaymentMethod {
        // Only an isActive value of exactly "1" yields an active method; every other string maps
        // to false.
        return LimitPaymentMethod(Type.findByType(paymentFrom.type), paymentFrom.isActive == "1", paymentFrom.price, paymentFrom.priceText)
    }

    /**
     * walletBalance must be a whole-number string, because toLong throws NumberFormatException
     * otherwise: "150" becomes 150L, while "150.5" fails.
     */
    fun mapPackage(limitFrom: LimitPackageWithPayment, walletBalance: String): LimitPackageType {
        return LimitPackageType(
            type = limitFrom.type,
            priceText = limitFrom.priceText,
            price = limitFrom.price,
            slots = limitFrom.slots.toInt(),
            discount = limitFrom.discount,
            paymentMethods = limitFrom.payMethods.map { mapPayment(it) },
            limitPaymentInfo = LimitPaymentInfo(walletBalance.toLong())
        )
    }
}
