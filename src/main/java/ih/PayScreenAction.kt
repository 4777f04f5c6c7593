package ih

import lg.Order

/** What the pay screen asks its view model for. */
sealed interface PayScreenAction {
    data class LoadOrder(val order: Order) : PayScreenAction
    data object CloseErrorDialog : PayScreenAction
}
