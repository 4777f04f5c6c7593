/*
 * Shows an error notice as a card with a light red background, holding a red filled Remove icon
 * followed by caller-supplied content. The card uses 12dp padding and top alignment, so the icon
 * stays level with the first line of text.
 */
package auth.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage

import card.AppCard as ZalrezoCard
import filledicons.Remove
import icons.ZalrezoIcons
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun AuthErrorDisclaimer(
    modifier: Modifier = Modifier,
    text: @Composable () -> Unit,
) {
    ZalrezoCard(
        backgroundColor = KufarTheme.colors.background.accentSubtle.red.light,
        contentPadding = PaddingValues(12.dp),
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        ZalrezoImage(
            zalrezoIcon = ZalrezoIcons.Filled.Remove,
            tint = KufarTheme.colors.icon.accent.red.base,
        )
        KufarSpacer(Modifier.width(8.dp))
        // The text is a composable slot, so callers choose its styling and content.
        text()
    }
}
