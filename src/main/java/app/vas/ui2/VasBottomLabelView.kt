/*
 * Draws a 30dp strip of centered caption text in the theme's inverse primary color on a
 * caller-chosen theme background, with only the bottom corners rounded by 8dp.
 */
package app.vas.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import app.theme2.ColorSpec
import app.theme2.themeColor
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun VasBottomLabelView(
    text: String,
    backgroundColor: ColorSpec,
    modifier: Modifier = Modifier
) {

    // Padding comes before the background in the chain, so the filled area is inset 16dp from each
    // side instead of spanning the full width; the fixed height keeps the strip at 30dp whatever
    // the text length.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .height(30.dp)
            .zalrezoBackground(
                color = backgroundColor.themeColor(),
                shape = KufarTheme.shapes.roundCorners(
                    bottomEnd = 8.dp,
                    bottomStart = 8.dp
                )
            ),
        contentAlignment = Alignment.Center

    ) {
        // The text color comes from the theme, not from backgroundColor, so callers choose only
        // the fill.
        ZalrezoTextNew(
            text = text,
            style = KufarTheme.typography.caption,
            color = KufarTheme.colors.text.inverse.primary,
            textAlign = TextAlign.Center
        )
    }
}
