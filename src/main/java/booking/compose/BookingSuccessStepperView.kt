/*
 * Shows a booking success screen as a numbered stepper. The top composable builds a three-part
 * coloured title and then shows either one step (video check, numbered 1) or two steps (add
 * balance numbered 1, then video check numbered 2), depending on isSecondStep. BookingStep
 * supplies the shared frame: a rounded card with a counter badge and subtitle, and a content slot
 * that each step fills. Payment rows are wrapped in bordered clickable cards, and the three
 * selection callbacks are passed unchanged from the top composable down to those cards' onClick
 * handlers.
 */
package booking.compose

import app.icons.GooglePay
import app.theme.tokens.ZalrezoTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.counter.ZalrezoCounterFontStyleToken
import by.zalrezo.compose.designsystem.widgets.counter.ZalrezoCounterSizeToken
import by.zalrezo.compose.designsystem.widgets.counter.ZalrezoCountersColorSchemeToken
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.mediator.api.adinsertion.PaymentCard
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import card.AppCardColumn as KufarCardColumn
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import counters.ZalrezoCounter
import ui.typography.regular
import icons.IconDefaults
import paymentsource.CardPaymentSourceView
import paymentsource.NewPaymentSourceView
import paymentsource.OtherPaymentSourceView

/**
 * Frames one stepper step: a rounded card 12 dp below the previous element, whose first row holds
 * a green, bold, large counter badge next to the subtitle. The caller's content lambda is invoked
 * after that row, so anything it emits stacks beneath the header inside the same card.
 */
@Composable
fun BookingStep(
    counterText: String,
    subtitle: String,
    content: @Composable ColumnScope.() -> Unit
) {
    KufarCardColumn(
        modifier = Modifier.padding(top = 12.dp),
        shape = ZalrezoTheme.shapes.large,
        backgroundColor = ZalrezoTheme.colors.background.primary,
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 24.dp
        )
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            ZalrezoCounter(
                counter = counterText,
                colorScheme = ZalrezoCountersColorSchemeToken.GREEN,
                fontStyle = ZalrezoCounterFontStyleToken.BOLD,
                size = ZalrezoCounterSizeToken.LARGE
            )
            ZalrezoTextNew(
                subtitle,
                Modifier.padding(start = 8.dp),
                color = ZalrezoTheme.colors.text.neutral.primary,
                style = ZalrezoTheme.typography.subtitle,
            )
        }
        content()
    }
}

/**
 * Always numbered "1", because it only appears as the first of two steps. The order is a 12 dp
 * gap, then one row per saved card each followed by an 8 dp gap, then the add-card row, an 8 dp
 * gap and the optional ERIP row. With an empty card list, only the add-card row and possibly the
 * ERIP row are shown.
 */
@Composable
fun BookingStepAddBalance(
    cardPaymentSources: List<PaymentCard>,
    paymentTypes: List<String>,
    amount: String,
    bonusPoints: Int,
    selectCardPaymentSources: (String) -> Unit,
    selectNewCardPaymentSources: () -> Unit,
    selectEripPaymentSources: () -> Unit
) {
    BookingStep(
        counterText = "1",
        subtitle = stringResource(R.string.booking_advert_insertion_add_balance)
    ) {
        ZalrezoBackgroundSpacer(height = 12.dp)
        cardPaymentSources.forEach {
            SelectCardPaymentSourceItem(
                card = it,
                amount = amount,
                bonusPoints = bonusPoints,
                onClick = { selectCardPaymentSources(it.id.orEmpty()) }
            )
            ZalrezoBackgroundSpacer(height = 8.dp)
        }
        SelectPaymentSourceItem(
            onClick = selectNewCardPaymentSources
        ) {
            // The add-card row shows the same amount as the saved cards, with the GooglePay icon
            // as its extra icon.
            NewPaymentSourceView(
                title = stringResource(R.string.payment_type_card_add),
                price = amount,
                extrasIcon = IconDefaults.GooglePay
            )
        }
        ZalrezoBackgroundSpacer(height = 8.dp)
        // This is an exact, case-sensitive element match on the list, so an entry such as "ERIP"
        // does not show the row.
        if ("erip" in paymentTypes) {
            SelectPaymentSourceItem(
                onClick = selectEripPaymentSources
            ) {
                OtherPaymentSourceView(
                    title = stringResource(R.string.payment_type_erip),
                    price = amount
                )
            }
        }
    }
}

/**
 * The counter follows the step's position: "2" when the add-balance step is shown above it,
 * otherwise "1". The content lambda is empty, so only the header row is drawn.
 */
@Composable
fun BookingStepVideoCheck(isSecondStep: Boolean) {
    BookingStep(
        counterText = if (isSecondStep) "2" else "1",
        subtitle = stringResource(R.string.booking_advert_insertion_video_check_title)
    ) {

    }
}

@Composable
fun BookingSuccessStepperView(
    isSecondStep: Boolean,
    cardPaymentSources: List<PaymentCard>,
    paymentTypes: List<String>,
    amount: String,
    bonusPoints: Int,
    selectCardPaymentSources: (String) -> Unit,
    selectNewCardPaymentSources: () -> Unit,
    selectEripPaymentSources: () -> Unit
) {
    // The highlighted step text and the leading title part both switch resources on isSecondStep,
    // so the heading matches the number of steps shown below.
    val step = if (!isSecondStep)
        stringResource(R.string.booking_advert_insertion_success_step1)
    else
        stringResource(R.string.booking_advert_insertion_success_step2)

    val title = if (!isSecondStep)
        stringResource(R.string.booking_advert_insertion_success_stepper_title_part1)
    else
        stringResource(R.string.booking_advert_insertion_success_stepper_title_part1_step2)

    // The title is concatenated as leading part, then step text in dark green, then the shared
    // closing part in neutral primary. For example, with two steps it reads part1_step2 + step2 +
    // part2, and only the middle span is green.
    val titleStepper = buildAnnotatedString {
        withStyle(SpanStyle(color = ZalrezoTheme.colors.text.neutral.primary)) {
            append(title)
        }
        withStyle(SpanStyle(color = ZalrezoTheme.colors.text.accent.green.dark)) {
            append(step)
        }
        withStyle(SpanStyle(color = ZalrezoTheme.colors.text.neutral.primary)) {
            append(stringResource(R.string.booking_advert_insertion_success_stepper_title_part2))
        }
    }

    Column(
        Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
        Arrangement.Top,
        Alignment.Start,
    ) {
        annotatedText(
            text = titleStepper,
            style = ZalrezoTheme.typography.title,
        )
        // The add-balance step must be emitted before the video check so the badges read 1 then 2
        // from top to bottom.
        if (isSecondStep)
            BookingStepAddBalance(
                cardPaymentSources = cardPaymentSources,
                paymentTypes = paymentTypes,
                amount = amount,
                bonusPoints = bonusPoints,
                selectCardPaymentSources = selectCardPaymentSources,
                selectNewCardPaymentSources = selectNewCardPaymentSources,
                selectEripPaymentSources = selectEripPaymentSources
            )
        BookingStepVideoCheck(isSecondStep)
    }
}

/**
 * A generic bordered, always-enabled clickable card. Its shape, border and background match the
 * card in SelectCardPaymentSourceItem, so saved cards and other payment options look alike.
 */
@Composable
fun SelectPaymentSourceItem(
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    ZalrezoCard(
        shape = ZalrezoTheme.shapes.medium,
        borderColor = ZalrezoTheme.colors.border.neutral.base,
        borderWidth = 1.dp,
        backgroundColor = ZalrezoTheme.colors.background.primary,
        enabled = true,
        onClick = onClick
    ) {
        content()
    }
}

/**
 * Stacks a clickable saved-card row and, for some cards, a bonus strip beneath it. A null card
 * number shows as an empty subtitle.
 */
@Composable
fun SelectCardPaymentSourceItem(
    card: PaymentCard,
    amount: String,
    bonusPoints: Int,
    onClick: () -> Unit
) {
    Column(
        Modifier,
        Arrangement.Top,
        Alignment.Start,
    ) {
        ZalrezoCard(
            shape = ZalrezoTheme.shapes.medium,
            borderColor = ZalrezoTheme.colors.border.neutral.base,
            borderWidth = 1.dp,
            backgroundColor = ZalrezoTheme.colors.background.primary,
            enabled = true,
            onClick = onClick
        ) {
            CardPaymentSourceView(
                icon = card.brandIcon,
                subtitle = card.cardNumber.orEmpty(),
                price = amount
            )
        }
        // The bonus strip appears only for cards flagged isZalrezoCard. It is a separate card under
        // the payment card, inset 16 dp on each side, and is not clickable.
        if (card.isZalrezoCard) {
            ZalrezoCard(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp
                ),
                shape = ZalrezoTheme.shapes.medium,
                backgroundColor = ZalrezoTheme.colors.background.accent.green.dark,
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 2.dp
                )
            ) {
                // bonusPoints is formatted into the string resource as its argument whatever its
                // value, so a zero balance still shows the strip with 0.
                zalrezoText(
                    text = stringResource(
                        R.string.ads_kufarcard_points_back_short,
                        bonusPoints
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                    style = ZalrezoTheme.typography.caption.regular(),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
