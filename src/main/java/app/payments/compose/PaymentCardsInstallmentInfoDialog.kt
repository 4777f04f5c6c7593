/*
 * Renders a full-screen information screen about paying with installment cards. It has a toolbar,
 * a scrollable body with a heading, intro text and a rounded panel of card rows with month counts,
 * and a full-width button below. Both the toolbar close icon and the button send
 * PaymentCardAction.CloseInfoDialog through the one onCardsAction callback, so the caller decides
 * how the screen is dismissed and these composables hold no state. The panel is built by a private
 * helper that stacks five rows with dividers between them. Each row is drawn by a second helper
 * that shows a subtitle only when it is given one.
 */
package app.payments.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.payment.installment.PaymentCardAction
import app.icons.basic.CloseBold
import app.theme.tokens.ZalrezoTheme as AppTheme
import buttons.ZalrezoButtonNew as ButtonNewWithText
import button.zalrezoOutlineAccentBlackButtonColors as outlineAccentBlackButtonColors
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as appBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as appText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer
import compose.widgets.dividers.ZalrezoMaxWidthDivider as MaxWidthLinedDivider
import icons.IconHolderB
import scaffold.ToolbarNew as toolbarNew
import ui.typography.bold
import ui.typography.regular

/**
 * Nothing here hides the screen itself, so the screen stays visible until the caller reacts to
 * CloseInfoDialog, for example by removing it from composition.
 */
@Composable
internal fun PaymentCardsInstallmentInfoDialog(
    onCardsAction: (PaymentCardAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .appBackground(AppTheme.colors.background.surface.secondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        toolbarNew(
            title = stringResource(R.string.vas_about_installment_card),
            icon = IconHolderB.CloseBold,
            onButtonClick = {
                onCardsAction(PaymentCardAction.CloseInfoDialog)
            },
        )
        // weight(1f) gives this column only the height left after the toolbar and the button box
        // are measured. Long text therefore scrolls inside it while the button stays on screen.
        // Because padding comes before verticalScroll, the 16 dp inset sits outside the scrolling
        // area and does not scroll away.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            appText(
                text = stringResource(R.string.vas_payment_promotion_in_installments),
                style = AppTheme.typography.heading.bold(),
            )
            BackgroundSpacer(
                height = 8.dp,
            )
            appText(
                text = stringResource(R.string.vas_now_you_can_pay_with_installment_cards),
                style = AppTheme.typography.body.regular(),
            )
            BackgroundSpacer(
                height = 16.dp,
            )
            PaymentInstallmentDialogInfoContent()
        }
        // The button gets its own 16 dp inset and sits outside the scroll column, so it is always
        // laid out below the scrolling content.
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Sends the same action as the toolbar icon, so both controls close the screen in the
            // same way.
            ButtonNewWithText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.understand),
                colors = outlineAccentBlackButtonColors(),
                onClick = {
                    onCardsAction(PaymentCardAction.CloseInfoDialog)
                },
            )
        }
    }
}

@Composable
private fun PaymentInstallmentDialogInfoContent() {
    // One rounded background is drawn behind all rows together, so the rows and dividers read as a
    // single card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .appBackground(
                color = AppTheme.colors.background.primary,
                shape = AppTheme.shapes.medium,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Halva Mix
        PaymentInstallmentDialogInfoContentItem(
            titleRes = R.string.vas_halva_mix,
            valueRes = R.string.vas_2_months,
        )
        // Dividers go only between rows, so there is none after the last one. A new row needs a
        // divider before it to keep this pattern.
        MaxWidthLinedDivider()
        // Halva Max
        PaymentInstallmentDialogInfoContentItem(
            titleRes = R.string.vas_halva_max,
            valueRes = R.string.vas_4_months,
            subtitleRes = R.string.vas_2_months_free_from_bank,
        )
        MaxWidthLinedDivider()
        // Shopping Card
        PaymentInstallmentDialogInfoContentItem(
            titleRes = R.string.vas_shoping_card,
            valueRes = R.string.vas_2_months,
        )
        MaxWidthLinedDivider()
        // Fun Card
        PaymentInstallmentDialogInfoContentItem(
            titleRes = R.string.vas_fun_card,
            valueRes = R.string.vas_3_months,
        )
        MaxWidthLinedDivider()
        // Fun Premium
        PaymentInstallmentDialogInfoContentItem(
            titleRes = R.string.vas_fun_premium,
            valueRes = R.string.vas_4_months,
            subtitleRes = R.string.vas_3_months_free_from_bank,
        )
    }
}

/**
 * Int.MIN_VALUE is the default for subtitleRes. Calls that leave it out, such as the Halva Mix
 * row, render only a title and a value.
 */
@Composable
private fun PaymentInstallmentDialogInfoContentItem(
    @StringRes titleRes: Int,
    @StringRes valueRes: Int,
    @StringRes subtitleRes: Int = Int.MIN_VALUE,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the title column take the width left after the value text and the 12 dp
        // gap. A long title then wraps instead of pushing the value off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            appText(
                text = stringResource(titleRes),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.body.regular(),
            )
            // Int.MIN_VALUE marks an item without a subtitle
            if (subtitleRes != Int.MIN_VALUE) {
                // The spacer and the subtitle are skipped together, so rows with only a title get
                // no extra 2 dp gap under it.
                BackgroundSpacer(
                    height = 2.dp,
                )
                appText(
                    text = stringResource(subtitleRes),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.neutral.secondary,
                    style = AppTheme.typography.caption,
                )
            }
        }
        // The value text has no weight, so it is measured at its natural width and stays at the
        // end of the row, centred vertically against the title column.
        appText(
            text = stringResource(valueRes),
            style = AppTheme.typography.label.bold(),
        )
    }
}
