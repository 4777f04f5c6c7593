/*
 * Draws a full-width card with the wallet balance: a coin image on the left and, beside it, a
 * fixed title above the balance shown as a count-based plural string. It holds no state of its own
 * and shows whatever currentBalance it is given.
 */
package vas.wallet.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.re.ui.compose.pluralResource
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer
import ui.typography.ZalrezoColors

@Composable
fun WalletBalanceContent(currentBalance: Int) {
    ZalrezoCard(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = ZalrezoTheme.colors.background.surface.primary,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 48 dp coin icon and the 12 dp gap after it keep the text column at a
            // constant offset from the card's start.
            ZalrezoResourceImage(
                id = R.drawable.vas_coin,
                modifier = Modifier.size(48.dp),
            )
            ZalrezoSpacer(12.dp)
            // weight(1f) makes the column take all the width left after the icon and gap, so long
            // texts wrap instead of overflowing the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ZalrezoText(
                    text = stringResource(R.string.vas_kuf_in_pocket),
                    style = ZalrezoTheme.typography.title
                )
                ZalrezoText(
                    text = pluralResource(R.plurals.vas_kufs, currentBalance, arrayOf(currentBalance)),
                    style = ZalrezoColors.secondary(ZalrezoTheme.typography.subtitle)
                )
            }
        }
    }
}
