/*
 * Draws a section that leads to installment information. It shows a spacer and a full-width
 * divider, then a tappable card holding an info icon and a fixed text. A tap on the card reports
 * PaymentCardAction.InstallmentInfo through onCardsAction. The section keeps no state of its own.
 */
package app.payments.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons3.Info
import app.payment.installment.PaymentCardAction
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import by.zalrezo.resources.R as StringRes
import card.AppCard as ZalrezoCard
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarMaxWidthDivider
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import compose.widgets.dividers.ZalrezoSpacer
import icons.IconHolderB
import app.theme.tokens.ZalrezoTheme

/**
 * Divider followed by a card with an info icon and the about-credit text, whose taps send
 * OpenInstallmentInfo.
 */
@Composable
fun PaymentCardsInstallmentInfo(
    onCardsAction: (PaymentCardAction) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        // The 16 dp gap above the divider separates this section from the preceding content. The 4
        // dp gaps around the card keep it close to the divider.
        KufarSpacer(height = 16.dp)
        KufarMaxWidthDivider()
        KufarSpacer(height = 4.dp)
        // ignoreParentsPadding with 8 dp widens the card past the parent's horizontal padding. The
        // 8 dp horizontal content padding then lines its contents back up with the surrounding
        // content.
        ZalrezoCard(
            modifier = Modifier.ignoreParentsPadding(horizontal = 8.dp),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            enabled = true,
            onClick = {
                onCardsAction.invoke(PaymentCardAction.InstallmentInfo)
            }
        ) {
            ZalrezoImage(
                zalrezoIcon = IconHolderB.Sharp.Info,
                tint = ZalrezoTheme.colors.icon.neutral.secondary,
                modifier = Modifier.size(16.dp)
            )
            // ZalrezoSpacer is the same composable that is imported under the KufarSpacer alias.
            ZalrezoSpacer(width = 8.dp)
            // The style here is ZalrezoTheme.typography.body passed directly, without the
            // kufarTextStyle conversion that the sibling files apply.
            ThemeText(
                text = stringResource(
                    id = StringRes.string.vas_about_credit
                ),
                style = ZalrezoTheme.typography.body,
                color = ZalrezoTheme.colors.text.neutral.secondary
            )
        }
        KufarSpacer(height = 4.dp)
    }
}
