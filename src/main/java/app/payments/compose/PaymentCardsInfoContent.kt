/*
 * Builds the secured-payment information block for the payment cards screen. It is a vertical
 * stack of an icon-and-message line built from the caller's message and icon, and a fixed shield
 * line with the secured-payment text. Below these are a tappable card that reports
 * PaymentCardAction.OpenInfoDialog through onCardsAction, and a row of four card-scheme logos. The
 * only way out is that one callback, and the block keeps no state. Spacing between the pieces
 * comes from fixed spacers.
 */
package app.payments.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.payment.installment.PaymentCardAction
import app.icons3.shield
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import by.zalrezo.resources.R as StringRes
import card.AppCard as ZalrezoCard
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import icons.IconHolderB
import ui.typography.toKufarTextStyle as kufarTextStyle
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun PaymentCardsInfoContent(
    infoMessage: String,
    infoIcon: ImageVector,
    onCardsAction: (PaymentCardAction) -> Unit
) {
    // Alignment.Start keeps the narrower rows and the card flush with the start edge instead of
    // centred.
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        // The 16 dp leading gap separates this block from the content above it.
        KufarSpacer(height = 16.dp)
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon comes from the caller, while the shield in the next row is fixed. The two
            // share the same 16 dp size and tertiary tint so the lines look alike.
            ZalrezoImage(
                zalrezoIcon = infoIcon,
                tint = KufarTheme.colors.icon.neutral.tertiary,
                modifier = Modifier.size(16.dp)
            )
            KufarSpacer(width = 8.dp)
            // The message text comes from the caller, whereas the shield line below uses a fixed
            // string resource.
            ThemeText(
                text = infoMessage,
                style = kufarTextStyle(KufarTheme.typography.caption),
                color = KufarTheme.colors.text.neutral.secondary
            )
        }
        // The 8 dp gap between the two icon lines is wider than the 4 dp gaps that follow.
        KufarSpacer(height = 8.dp)
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZalrezoImage(
                zalrezoIcon = IconHolderB.Sharp.shield,
                tint = KufarTheme.colors.icon.neutral.tertiary,
                modifier = Modifier.size(16.dp)
            )
            KufarSpacer(width = 8.dp)
            // The resource is resolved in composition, so the text follows the current locale.
            ThemeText(
                text = stringResource(
                    id = StringRes.string.vas_payment_secured
                ),
                style = kufarTextStyle(KufarTheme.typography.caption),
                color = KufarTheme.colors.text.neutral.secondary
            )
        }
        // The 4 dp spacers around the card make it sit close to the lines above and below it.
        KufarSpacer(height = 4.dp)
        // The card shows the secured-payment info label and sends OpenInfoDialog when tapped.
        ZalrezoCard(
            modifier = Modifier
                .padding(start = 16.dp),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 2.dp),
            enabled = true,
            onClick = {
                onCardsAction.invoke(PaymentCardAction.OpenInfoDialog)
            }
        ) {
            // This card uses body typography, one step larger than the caption style of the two
            // lines above.
            ThemeText(
                text = stringResource(
                    id = StringRes.string.vas_payment_secured_info_text
                ),
                style = kufarTextStyle(KufarTheme.typography.body),
                color = KufarTheme.colors.text.neutral.secondary
            )
        }
        KufarSpacer(height = 4.dp)
        // The 24 dp start padding indents the logo row past the icon column used by the lines
        // above.
        Row(
            modifier = Modifier
                .padding(start = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // All four logos share a 36 by 24 dp size so the row stays even; all four come from
            // drawables.
            ZalrezoImage(
                id = by.zalrezo.re.ui.R.drawable.ic_visa,
                modifier = Modifier.size(
                    36.dp,
                    24.dp
                )
            )
            // The 8 dp spacers between logos match the icon-to-text gap used in the rows above.
            KufarSpacer(width = 8.dp)
            ZalrezoImage(
                id = by.zalrezo.re.ui.R.drawable.ic_mastercard,
                modifier = Modifier.size(
                    36.dp,
                    24.dp
                )
            )
            KufarSpacer(width = 8.dp)
            ZalrezoImage(
                id = by.zalrezo.re.ui.R.drawable.ic_maestro,
                modifier = Modifier.size(
                    36.dp,
                    24.dp
                )
            )
            KufarSpacer(width = 8.dp)
            ZalrezoImage(
                id = by.zalrezo.re.ui.R.drawable.ic_belcard,
                modifier = Modifier.size(
                    36.dp,
                    24.dp
                )
            )
        }
    }
}
