/*
 * Shows a card framed by a 1dp blue accent border on a light blue background, with outer margins
 * and 16dp horizontal, 12dp vertical inner padding. Its content lambda is empty, so on screen only
 * the framed, padded box appears.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard

import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun MonthlyRentZalrezoMessagingInfo() {
    ZalrezoCard(
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 20.dp),
        borderColor = KufarTheme.colors.border.accent.blue,
        shape = KufarTheme.shapes.card,
        borderWidth = 1.dp,
        backgroundColor = KufarTheme.colors.background.accentSubtle.blue.light,
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 12.dp,
        ),
        content = {},
    )
}
