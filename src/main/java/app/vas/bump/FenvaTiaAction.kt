/*
 * Defines the one-shot actions this feature emits, all subtypes of BasePaymentResult: open a VAS
 * or payments screen, show a snackbar, or close the screen.
 */
package app.vas.bump

import androidx.annotation.StringRes
import by.zalrezo.sharedmodels.entity.vas.VasType
import mvi.BasePaymentResult

sealed class FenvaTiaAction : BasePaymentResult() {
    data class OpenVasScreen(
        val vasType: VasType,
        val category: Long?,
        val subCategory: Long?,
        val fromPopup: Boolean
    ) : FenvaTiaAction()

    data class OpenPaymentsScreen(
        val vasType: String,
        val vasSubtype: String
    ) : FenvaTiaAction()

    data class ShowSnackbar(
        @get:StringRes val messageId: Int
    ) : FenvaTiaAction()

    data object CloseScreen : FenvaTiaAction()
}
