/*
 * Sealed set of view actions for the my cards screen; most are parameterless singletons, while
 * OnConfirmDeleteCard carries a card id and LoadData carries a pull-to-refresh flag.
 */
package mycards2

import mvi.ViewAction

internal sealed class MyCardsEvent : ViewAction() {

    internal data object OnZalrezoPayInfoClick : MyCardsEvent()

    internal data object OnCardInfoClick : MyCardsEvent()

    internal data object OnAddNewCardClicked : MyCardsEvent()

    internal data object Init : MyCardsEvent()

    internal data object OnCardAdded : MyCardsEvent()

    data class OnConfirmDeleteCard(val cardId: String) : MyCardsEvent()

    internal data class LoadData(val isPullToRefresh: Boolean) : MyCardsEvent()

    internal data object OnMfaInfoClick : MyCardsEvent()

    internal data object OnNavigateToMfa : MyCardsEvent()
}
