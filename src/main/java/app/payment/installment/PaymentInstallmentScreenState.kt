/*
 * Immutable view state for the installment payment screen: card list, selected card, current
 * payment item, dialog flag and progress flags, all defaulting to empty or idle.
 */
package app.payment.installment

import app.payment2.CardItem
import app.payment2.PaymentScreenState
import mvi.ViewState

data class PaymentInstallmentScreenState(

    val cardItems: List<PaymentScreenState> = emptyList(),

    val selectedActiveCard: CardItem? = null,
    val currentPaymentItem: PaymentScreenState? = null,

    val infoDialog: Boolean = false,

    val paymentTokenCardInProgress: Boolean = false,
    val paymentNewCardInProgress: Boolean = false,

    val loading: Boolean = false,
    val payCardNativeWidget: Boolean = false
) : ViewState()
