/*
 * Shows a bonus line for a paid service: the formatted amount text followed by a 16dp coin image,
 * placed start-aligned in one row and centered vertically.
 */
package app.vas.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun VasKufbackView(
    kufbackAmount: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        // kufbackAmount fills the format argument of vas_paying_kuf_bonus; the amount is shown as
        // given, with no range checks here.
        zalrezoText(
            text = stringResource(R.string.vas_paying_kuf_bonus, kufbackAmount),
            color = KufarTheme.colors.accent.bonus.foreground.primary,
            textStyle = KufarTheme.typography.bodySmall
        )
        KufarBackgroundSpacer(width = 4.dp)
        // The image uses a fresh Modifier, so the caller's modifier affects only the row, not the
        // coin.
        ZalrezoResourceImage(
            imageRes = R.drawable.vas_coin,
            modifier = Modifier.size(16.dp)
        )
    }
}
