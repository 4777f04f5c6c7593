/*
 * A thin composable entry point that passes all its arguments straight to PaymentNavigation, so
 * the payment flow's behaviour is defined there and this function only sets the parameter list
 * callers see.
 */
package app.payments.widget

import androidx.compose.runtime.Composable
import app.ads.Tab
import by.zalrezo.mediator.api.adinsertion.BookingPaymentType
import by.zalrezo.sharedmodels.entity.vas.VasType
import io.MediatorState
import payments.navigation.PaymentNavigation
import viewmodel.HistoryViewModelFactoryState

@Composable
internal fun showPaymentsWidget(
    viewModelProviderState: HistoryViewModelFactoryState,
    mediatorState: MediatorState,
    isPaidInBeta: Boolean,
    isHistoryVisible: Boolean,
    isMiniAppsPaymentsEnabled: Boolean,
    highlightedVasTabType: VasType?,
    bookingPaymentType: BookingPaymentType?,
    additionalContent: @Composable () -> Unit,
    bottomAdditionalContent: @Composable () -> Unit,
    onUpSaleActionClick: (String, VasType) -> Unit,
    onErrorDialogDismiss: () -> Unit,
    onSuccessDialogDismiss: (payedTabType: Tab) -> Unit
) {
    // Three Boolean flags arrive here under PaymentNavigation's own parameter names, and the
    // pairing below decides what each caller flag controls. Check it when adding or renaming
    // flags.
    PaymentNavigation(
        viewModelProviderState = viewModelProviderState,
        mediatorState = mediatorState,
        isSentForModeration = isMiniAppsPaymentsEnabled,
        selectedVasType = highlightedVasTabType,
        isWallet = isPaidInBeta,
        isSuccessFlow = isHistoryVisible,
        bookingPaymentType = bookingPaymentType,
        additionalContent = additionalContent,
        bottomAdditionalContent = bottomAdditionalContent,
        onUpSaleActionClick = onUpSaleActionClick,
        onErrorDialogDismiss = onErrorDialogDismiss,
        onSuccessDialogDismiss = onSuccessDialogDismiss
    )
}
