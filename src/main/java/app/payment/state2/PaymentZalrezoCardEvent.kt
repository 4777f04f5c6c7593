/*
 * Only the points toggle carries data; every other action is a singleton data object compared by
 * identity.
 */
package app.payment.state2

import mvi.ViewAction

/**
 * UI actions sent from the Zalrezo card payment screen.
 */
sealed class PaymentZalrezoCardEvent : ViewAction() {
    data object LoadData : PaymentZalrezoCardEvent()
    data object OnChangePayMethodClicked : PaymentZalrezoCardEvent()
    data object OnRefillZalrezoCardClicked : PaymentZalrezoCardEvent()
    data object OnPayClicked : PaymentZalrezoCardEvent()
    data class OnUsePointsClicked(val usePoints: Boolean) : PaymentZalrezoCardEvent()
}
