/*
 * Draws a 24dp-tall colored label: text on a filled box, then an end-piece image tinted the same
 * color so both read as one ribbon. The caller passes the color as a packed ARGB Long, which
 * becomes a Compose Color for both the background and the tint.
 */
package brisara

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
public fun BrisaRaView(
    text: String,
    color: Long,
    modifier: Modifier = Modifier,
) {
    // The fixed 24dp height is what the box fills, so the text background and the end image share
    // one band.
    Row(
        modifier = modifier.height(24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .zalrezoBackground(color = Color(color)),
            contentAlignment = Alignment.Center,
        ) {
            ZalrezoTextNew(
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp),
                color = AppTheme.colors.text.inverse.primary,
                text = text,
                style = AppTheme.typography.label,
            )
        }
        // Uses the same Color(color) as the box so the tail matches, for example 0xFFFF0000 gives
        // an opaque red box and red tail.
        ZalrezoResourceImage(resId = R.drawable.vas_ribbon_end_part, tint = Color(color))
    }
}
