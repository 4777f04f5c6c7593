package booking.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.icons.basic.CloseBold
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.mediator.api.adinsertion.PaymentCard
import by.zalrezo.resources.R
import icons.IconHolderB
import price.format.PriceFormatter
import app.theme.tokens.ZalrezoTheme as KufarTheme
import scaffold.ToolbarNew as toolbarNew

/**
 * Success screen after booking, listing payment options for advert insertion. bonusPoints defaults
 * to 2 and is passed unchanged to the stepper, which shows it on the bonus strip of flagged cards.
 */
@Composable
fun BookingSuccessAdvertInsertionScreenView(
    isVideoCheckShown: Boolean,
    paymentCards: List<PaymentCard> = emptyList(),
    eripOptions: List<String> = emptyList(),
    price: Int,
    bonusPoints: Int = 2,
    onBackClick: () -> Unit,
    selectCardPaymentSources: (ePayId: String) -> Unit,
    selectNewCardPaymentSources: () -> Unit,
    selectEripPaymentSources: () -> Unit,
) {
    // Price is formatted once here and only the string reaches the stepper, so the stepper never
    // sees the raw Int.
    val formattedPrice = PriceFormatter.formatPrice(price)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .zalrezoBackground(KufarTheme.colors.background.neutral.secondary),
    ) {
        toolbarNew(
            title = stringResource(id = R.string.booking_advert_insertion_success_screen_title),
            icon = IconHolderB.CloseBold,
            showDivider = true,
            onButtonClick = onBackClick,
        )
        // The list repeats the Column's background colour so the area behind its items matches the
        // rest of the screen.
        LazyColumn(
            modifier = Modifier.zalrezoBackground(KufarTheme.colors.background.neutral.secondary),
        ) {
            // The disclaimer is always the first item, shown above the stepper whatever the
            // payment lists hold.
            item { AdvertInsertionSuccessDisclaimer(Modifier) }
            item {
                // Empty card and ERIP lists are the defaults and are passed through as they are;
                // how the stepper treats them is decided inside BookingSuccessStepperView.
                BookingSuccessStepperView(
                    isVideoCheckShown,
                    paymentCards,
                    eripOptions,
                    formattedPrice,
                    bonusPoints,
                    selectCardPaymentSources,
                    selectNewCardPaymentSources,
                    selectEripPaymentSources,
                )
            }
        }
    }
}
