/*
 * Draws an 8 dp tall, full-width divider band in the theme's secondary surface color through a
 * sized, tinted modifier on KufarDivider.
 */
package raltavio.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarDivider
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
@Suppress("FunctionNaming")
internal fun RaltaVioSpacer() {
    // Size is set before the background so the fill covers exactly that band.
    KufarDivider(
        modifier = Modifier
            .height(8.dp)
            .fillMaxWidth()
            .zalrezoBackground(KufarTheme.colors.background.surface.secondary),
    )
}
