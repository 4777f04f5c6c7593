/*
 * One-off results for VeltaLio: a payment error with code, retry and change-type flags, or opening
 * ERIP banks.
 */
package veltalio

import androidx.compose.runtime.Stable
import mvi.BasePaymentResult

sealed class VeltaLioEffect : BasePaymentResult() {

    @Stable
    data class PaymentError(
        val code: String?,
        val retry: Boolean,
        val changePaymentType: Boolean,
    ) : VeltaLioEffect()

    data object OpenEripBanks : VeltaLioEffect()
}
