/*
 * Shows a full-width card that pairs a wallet label with the caller's balance text and, unless
 * hidden, a smaller kufsNeeded line beneath it. Both values arrive as ready-made strings, so no
 * formatting or arithmetic happens here.
 */
package payments2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard

@Composable
fun PaymentKufsBalanceBlock(
    balance: String,
    kufsNeeded: String,
    hideKufsNeeded: Boolean,
) {
    // The card gets fillMaxWidth, SpaceBetween arrangement, and PaddingValues of 16 dp horizontal
    // and 12 dp vertical.
    ZalrezoCard(
        modifier = Modifier.fillMaxWidth(),
        shape = ZalrezoTheme.shapes.card,
        backgroundColor = ZalrezoTheme.colors.background.surface.secondary,
        contentPadding = PaddingValues(16.dp, 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        zalrezoText(
            text = stringResource(R.string.vas_in_wallet),
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.title,
        )
        // The values stack with 4 dp between them and align to the end edge, so a shorter
        // kufsNeeded line lines up with the balance's trailing edge.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End,
        ) {
            zalrezoText(
                text = balance,
                color = ZalrezoTheme.colors.text.neutral.secondary,
                style = ZalrezoTheme.typography.title,
            )
            // When hideKufsNeeded is true, this text is not composed at all, which leaves only the
            // balance and no 4 dp gap.
            if (!hideKufsNeeded) {
                zalrezoText(
                    text = kufsNeeded,
                    color = ZalrezoTheme.colors.text.neutral.tertiary,
                    style = ZalrezoTheme.typography.caption,
                )
            }
        }
    }
}
