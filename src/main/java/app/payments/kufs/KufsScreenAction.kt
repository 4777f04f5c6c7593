/*
 * User actions on the Kufs payment screen; LoadData carries whether the screen runs in multiselect
 * mode.
 */
package app.payments.kufs

import mvi.ViewAction

sealed class KufsScreenAction : ViewAction() {
    data object OpenPaymentsScreen : KufsScreenAction()
    data object BuyKufs : KufsScreenAction()
    data object PayWithKufs : KufsScreenAction()
    data class LoadData(val isMultiselect: Boolean) : KufsScreenAction()
}
