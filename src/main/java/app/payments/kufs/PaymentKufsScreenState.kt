/*
 * Kufs payment screen state; a default instance starts loading, with default data and no payment
 * running.
 */
package app.payments.kufs

import mvi.ViewState
import app.payment2.PaymentKufsData

data class PaymentKufsScreenState(
    val paymentKufsData: PaymentKufsData = PaymentKufsData(),
    val loading: Boolean = true,
    val isMultiselect: Boolean = false,
    val paymentByKufsInProgress: Boolean = false
) : ViewState()
