/*
 * Covers payment card flows. These are an Intent whose result parseResult reads back, a card
 * picker composable, booking for an advert, a payment selection list and a confirmation step.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import by.zalrezo.mediator.api.adinsertion.PaymentCard

interface PaymentCardNavigator {
    fun createIntent(context: Context): Intent
    /**
     * Both the input Intent and the returned String may be null, so callers must handle null.
     */
    fun parseResult(data: Intent?): String?

    @Composable
    fun showCardPicker(modifier: Modifier)

    fun openBooking(context: Context, advertId: Long)

    @Composable
    fun showPaymentSelection(
        paymentCards: List<PaymentCard>?,
        limitInfoErrorMessages: List<String>,
        selectedPosition: Int,
        maxAllowedCards: Int,
        paymentCardsBlocked: Boolean,
        addPaymentCard: () -> Unit,
        onPaymentSelected: (paymentCardID: String) -> Unit,
        onDismiss: () -> Unit,
        onCompleted: () -> Unit
    )

    @Composable
    fun showConfirmation(
        isWalletReFill: Boolean,
        onCompleted: () -> Unit,
        onCancelled: () -> Unit,
        onClosed: () -> Unit
    )
}
