/*
 * Renders one wallet pack as a clickable card whose click sends a buy action for that pack through
 * the caller's onAction. The first row always shows the pluralised coin amount and the price. A
 * second row appears only when the pack carries a bonus, pairing the bonus view with the combined
 * total.
 */
package vas.wallet.component

import by.zalrezo.vas.ui.wallet.compose.data.WalletAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import app.vas.ui2.VasKufbackView
import app.wallet.WalletPack
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.re.ui.compose.pluralResource
import by.zalrezo.resources.R
import card.AppCardColumn as ZalrezoCardColumn
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import ui.typography.bold
import ui.typography.medium

@Composable
fun WalletKufsPacketContent(
    walletPack: WalletPack,
    modifier: Modifier = Modifier,
    onAction: (WalletAction) -> Unit,
) {
    // Computed even when no bonus row is shown; for amount 100 and bonusAmount 20 the second row
    // shows 120.
    val total = walletPack.amount + walletPack.bonusAmount

    // The whole card is the tap target, so a tap anywhere on it goes to dispatchAction.
    ZalrezoCardColumn(
        modifier = modifier,
        shape = ZalrezoTheme.shapes.zeroTopCorners(),
        backgroundColor = ZalrezoTheme.colors.background.neutral.primary,
        borderWidth = 1.dp,
        borderColor = ZalrezoTheme.colors.border.neutral.base,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        enabled = true,
        onClick = { dispatchAction(onAction = onAction, walletPack = walletPack) }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The amount is passed as the plural quantity and again as the format argument;
            // weight(1f) takes the free width so the price sits at the row's end.
            zalrezoText(
                text = pluralResource(R.plurals.vas_kufs, walletPack.amount, arrayOf(walletPack.amount)),
                modifier = Modifier.weight(1f),
                style = ZalrezoTheme.typography.title.bold()
            )
            zalrezoText(text = walletPack.price, style = ZalrezoTheme.typography.caption.medium())
        }
        // A bonus of zero or less leaves out the entire second row, so the total never appears for
        // plain packs.
        if (walletPack.bonusAmount > 0) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                VasKufbackView(walletPack.bonusAmount)
                // The weighted spacer pushes the total label to the right edge.
                KufarSpacer(modifier = Modifier.weight(1f))
                // The label string and the pluralised total are joined with a single space.
                zalrezoText(
                    text = "${stringResource(R.string.vas_paying_kuf_sum)} ${
                        pluralResource(
                            R.plurals.vas_kufs,
                            total,
                            arrayOf(total)
                        )
                    }",
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                    style = ZalrezoTheme.typography.body,
                )
            }
        }
    }
}

/**
 * Every card click becomes WalletAction.Buy carrying this exact pack.
 */
private fun dispatchAction(onAction: (WalletAction) -> Unit, walletPack: WalletPack) {
    onAction(WalletAction.Buy(walletPack))
}
