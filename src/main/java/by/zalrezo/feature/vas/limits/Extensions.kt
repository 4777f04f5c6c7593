/*
 * Maps a limits payment method's type to the drawable and string resources shown for it. Types
 * other than Wallet, Card or Erip get no icon and the SMS name.
 */
package by.zalrezo.feature.vas.limits

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import by.zalrezo.feature.vas.limits.model.VasLimitPaymentMethod
import by.zalrezo.re.sharedmodels.entity.limits.Type

val VasLimitPaymentMethod.icon: Int
    /**
     * Returns 0 for any unmatched type, and 0 is not a valid resource id, so callers must check it
     * before loading a drawable.
     */
    @DrawableRes get() = when (type) {
        Type.Wallet -> R.drawable.limits_vas_payment_ic_wallet
        Type.Card -> R.drawable.limits_vas_payment_ic_card
        Type.Erip -> R.drawable.limits_vas_payment_ic_erip
        else -> 0
    }

@StringRes
fun VasLimitPaymentMethod.getName(isInstallmentInfoShown: Boolean): Int {
    return when (type) {
        Type.Wallet -> R.string.payment_type_wallet
        // Only the card name depends on isInstallmentInfoShown; true selects the installment
        // wording.
        Type.Card -> when {
            isInstallmentInfoShown -> R.string.payment_type_card_installment
            else -> R.string.payment_type_card
        }
        Type.Erip -> R.string.payment_type_erip
        else -> R.string.payment_type_sms
    }
}
