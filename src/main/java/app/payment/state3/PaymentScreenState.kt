/*
 * Immutable payment screen state. The defaults describe the first load: loading is true, the lists
 * are empty, the card count is zero and comesFrom is null.
 */
package app.payment.state3

import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mediator.api.vas.ComesFrom
import mvi.ViewState
import app.payment2.ProductPayment
import promocode.PromoCode

data class PaymentScreenState(
    val isBookingPayment: Boolean = false,
    val payments: List<ProductPayment> = emptyList(),
    val availableCards: Int = 0,
    val loading: Boolean = true,
    val error: ZalrezoBackendException? = null,
    val errorDefault: Boolean = false,
    val payCardNativeWidget: Boolean = false,
    val paymentNewCardInProgress: Boolean = false,
    val showDiscountMessage: Boolean = false,
    val comesFrom: ComesFrom? = null,
    val promocodes: List<PromoCode> = emptyList()
) : ViewState()
