/*
 * Sealed set of results for the my cards screen; all are parameterless singletons except
 * ShowUiMessage, and sealing lets a when over them be exhaustive.
 */
package mycards2

import app.message.Message2 as UiMessage
import mvi.BasePaymentResult

internal sealed class MyCardsEffect : BasePaymentResult() {

    internal data object NavigateToZalrezoPayInfo : MyCardsEffect()

    data object NavigateToCardInfo : MyCardsEffect()

    internal data class ShowUiMessage(val zalrezoUiMessageToast: UiMessage.Default) : MyCardsEffect()

    data object NavigateToAddCardScreen : MyCardsEffect()

    internal data object NavigateToMfaInfo : MyCardsEffect()

    internal data object NavigateToMfa : MyCardsEffect()
}
