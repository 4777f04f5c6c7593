/*
 * Renders the wallet menu entry as a clickable card whose row holds a wallet icon, the wallet text
 * and a counter, all centred vertically. A click sends MenuEvent.ItemClick with the entry to
 * handleAction. The content lambda calls align and weight, so MenuItemCard lays it out in a row
 * scope.
 */
package by.zalrezo.menu.ui.compose.component

import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.menu.data.MenuEntry
import app.theme.tokens.ZalrezoTheme
import icons.IconHolderB
import po.MenuItemCard
import app.icons3.Wallet
import app.menu.ui.CounterContent
import app.menu2.MenuEvent

@Composable
fun WalletMenuItemContent(
    walletItem: MenuEntry.WalletEntry,
    handleAction: (MenuEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    MenuItemCard(
        modifier = modifier,
        paddings = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        onClick = { handleAction(MenuEvent.ItemClick(walletItem)) },
    ) {
        val walletIcon = IconHolderB.Sharp.Wallet
        ZalrezoImage(
            zalrezoIcon = walletIcon,
            modifier = Modifier
                .align(Alignment.CenterVertically),
            tint = ZalrezoTheme.colors.icon.neutral.primary,
        )
        ZalrezoBackgroundSpacer(width = 16.dp)
        // A weight of 1f gives the text all the width left after the icon, the spacers and the
        // counter. A long wallet string is therefore ellipsised on one line instead of pushing the
        // counter out of the card.
        zalrezoText(
            modifier = Modifier
                .weight(
                    weight = 1f,
                )
                .align(Alignment.CenterVertically),
            text = walletItem.wallet,
            style = ZalrezoTheme.typography.body,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The 4 dp gap keeps the counter apart from the text even when the text fills its whole
        // share.
        ZalrezoBackgroundSpacer(width = 4.dp)
        // The counter value comes straight from the entry, and CounterContent decides how it is
        // drawn.
        CounterContent(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            counter = walletItem.counter,
        )
    }
}
