/*
 * Shows a payment confirmation screen whose state comes from a PaymentConfirmationViewModel built
 * by the supplied factory. On first composition it sends the chosen payment method to the model,
 * then forwards the model's events to the caller. The stateless content composable draws a centred
 * image, a title and a price message, with two buttons at the bottom that send actions back to the
 * model. The system back press is swallowed, so the screen is left through the Dismiss action
 * instead.
 */
package by.zalrezo.payments.ui.screen.confirmation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import button.zalrezoOutlineAccentGreenButtonColors as secondaryButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButton
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.screenInsetsPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBackPressHandler
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.payments.ui.screen.confirmation.PaymentConfirmationViewModel
import by.zalrezo.resources.R
import by.zalrezo.vasapi.model.PaymentType
import confirmation.PaymentConfirmationAction
import confirmation.PaymentConfirmationState
import confirmation.PaymentConfirmationEvent as ScreenEvent
import compose.widgets.dividers.ZalrezoHeightSpacer as VerticalSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import viewmodel.HistoryViewModelFactoryState

@Composable
fun PaymentConfirmationScreen(
    viewModelProviderState: HistoryViewModelFactoryState,
    paymentType: PaymentType,
    cardId: String?,
    price: String,
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The factory from viewModelProviderState builds the model, and the same instance is kept
    // across recompositions for the current ViewModelStoreOwner.
    val model = viewModel<PaymentConfirmationViewModel>(factory = viewModelProviderState.factory)

    val content by model.state.collectAsState()

    // Keyed on Unit, so this runs once when the screen enters composition; later changes to
    // paymentType or cardId do not resend the selection.
    LaunchedEffect(Unit) {
        // The promocode is always null from this screen, and cardId may be null when no card was
        // given.
        model.handleAction(PaymentConfirmationAction.PaymentMethodSelected(promocode = null, paymentType = paymentType, cardId = cardId))
        // collect suspends until the effect is cancelled, so it must stay the last statement;
        // screen events reach the caller only while this composable is shown.
        model.events.collect { onEvent(it) }
    }

    // No-op back handler
    ZalrezoBackPressHandler { }

    // Actions go straight to the model's handleAction; the caller's onEvent only receives the
    // model's ScreenEvent output.
    PaymentConfirmationScreenContent(
        content = content,
        price = price,
        onEvent = model::handleAction,
        modifier = modifier,
    )
}

@Composable
fun PaymentConfirmationScreenContent(
    content: PaymentConfirmationState,
    price: String,
    onEvent: (PaymentConfirmationAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both columns share this Box: the first is centred, and the second fills the Box so its
    // buttons sit at the bottom.
    Box(modifier = modifier
        .fillMaxSize()
        .zalrezoBackground(color = KufarTheme.colors.background.primary)
        .screenInsetsPadding(),) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is decorative, so its null contentDescription keeps screen readers from
            // announcing it.
            Image(
                bitmap = ImageBitmap.imageResource(R.drawable.payments_ic_confirmation),
                contentDescription = null,
                modifier = Modifier.size(156.dp),
            )
            VerticalSpacer(height = 32.dp)

            ZalrezoText(
                text = stringResource(id = R.string.vas_confirmation_of_payment),
                style = KufarTheme.typography.H4,
            )
            VerticalSpacer(height = 8.dp)

            // The price shown is the one the screen was opened with (the view model's state
            // holds no price).
            val pressButtonToFinishMessage = stringResource(id = R.string.vas_press_button_to_finish_payments, price)
            ZalrezoText(
                text = pressButtonToFinishMessage,
                style = KufarTheme.typography.body,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // The button is disabled while processing. A click does nothing while
            // selectedPaymentType is still null, for example before the selection from the effect
            // reaches the state.
            ZalrezoButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.vas_accept_payment),
                enabled = !content.isProcessing,
                onClick = { content.selectedPaymentType?.let { onEvent(PaymentConfirmationAction.PayWithToken(it, content.selectedCreditCardId)) } },
            )

            VerticalSpacer(height = 12.dp)

            // This button shows a spinner while a payment is processing and sends Dismiss when
            // tapped.
            ZalrezoButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.vas_back),
                loading = content.isProcessing,
                colors = secondaryButtonColors(),
                onClick = { onEvent(PaymentConfirmationAction.Dismiss) },
            )
        }
    }
}
