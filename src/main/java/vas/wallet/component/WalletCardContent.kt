package vas.wallet.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import app.wallet.WalletCard
import buttons.ZalrezoButtonNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import card.AppCardColumn as ZalrezoCardColumn
import ui.typography.medium

/**
 * A wallet card built from strings, in the style of the pack cards: the title, then its detail
 * lines, then the button when the card has a button label. Titles of cards that are not
 * available are drawn in the disabled text colour. Only the button reports a click.
 */
@Composable
fun WalletCardContent(
    walletCard: WalletCard,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    ZalrezoCardColumn(
        modifier = modifier,
        backgroundColor = ZalrezoTheme.colors.background.neutral.primary,
        borderWidth = 1.dp,
        borderColor = ZalrezoTheme.colors.border.neutral.base,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        zalrezoText(
            text = walletCard.title,
            color = walletCard.textColor(),
            style = ZalrezoTheme.typography.body.medium()
        )
        walletCard.details.forEach { detail ->
            zalrezoText(
                text = detail.title,
                color = detail.textColor(),
                style = ZalrezoTheme.typography.body
            )
        }
        if (walletCard.buttonAction.isNotEmpty()) {
            ZalrezoButtonNew(
                text = walletCard.buttonAction,
                onClick = onClick
            )
        }
    }
}

@Composable
private fun WalletCard.textColor() =
    if (isNotAvailable) ZalrezoTheme.colors.text.neutral.disabled else ZalrezoTheme.colors.text.neutral.primary
