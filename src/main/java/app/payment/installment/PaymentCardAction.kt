/*
 * Sealed set of actions the payment card screen sends into the MVI layer: adding, selecting and
 * paying with cards, showing installment info, toggling the info dialog, and loading or opening
 * installment cards.
 */
package app.payment.installment

import mvi.ViewAction
import app.payment2.CardItem
import app.payment2.PaymentScreenState
import by.zalrezo.vasapi.model.PaymentType

sealed class PaymentCardAction : ViewAction() {
    /**
     * The screen state is nullable, so a new card can be requested without one.
     */
    data class AddNewCard(val paymentPayCardItem: PaymentScreenState?, val paymentType: PaymentType) : PaymentCardAction()
    data class SelectActiveCard(val selectedActiveCard: CardItem) : PaymentCardAction()
    data object InstallmentInfo : PaymentCardAction()
    data object OpenInfoDialog : PaymentCardAction()
    data object CloseInfoDialog : PaymentCardAction()
    data object AddNewTokenCardFinished : PaymentCardAction()
    data object PayTokenCard : PaymentCardAction()
    data class LoadCardsData(val isInstallmentCard: Boolean, val isInstallmentNewScreen: Boolean) : PaymentCardAction()
    /**
     * Both flags default to true, so OpenInstallmentsCards() with no arguments sets both.
     */
    data class OpenInstallmentsCards(
        val isInstallmentCard: Boolean = true,
        val isInstallmentNewScreen: Boolean = true,
    ) : PaymentCardAction()
}
