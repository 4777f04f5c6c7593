/*
 * One-shot outcomes of the settings menu screen: closing it, closing it after a logout, or opening
 * one of eleven destination screens.
 */
package settingsmenu

import mvi.BasePaymentResult

sealed class Effect : BasePaymentResult() {
    data object Finish : Effect()

    /**
     * Kept apart from Finish so the receiver can tell a plain close from one that follows a
     * logout.
     */
    data object FinishWithLogout : Effect()

    data object NavigateToNotificationSettings : Effect()

    data object NavigateToAppSettings : Effect()

    data object NavigateToBazaarPayment : Effect()

    data object NavigateToBazaarDelivery : Effect()

    data object NavigateToRequisites : Effect()

    data object NavigateToSafety : Effect()

    data object NavigateToContactInfo : Effect()

    data object NavigateToGeneralInfo : Effect()

    data object NavigateToPaymentInfo : Effect()

    data object NavigateToPersonalData : Effect()

    data object NavigateToMelvoTia : Effect()
}
