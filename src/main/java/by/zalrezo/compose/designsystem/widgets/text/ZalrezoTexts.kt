/*
 * Provides theme-styled text composables built on Material 3 Text. The plain wrapper takes its
 * default colour and typography from the app theme and passes the Compose style held inside the
 * design-system text style to Text. The icon variant places a tinted image, a spacer and that same
 * wrapper in one Row, passing the caller's styling arguments straight through. No state is kept
 * between calls.
 */
package by.zalrezo.compose.designsystem.widgets.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.theme2.ZalrezoColor
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import ui.typography.ZalrezoTextStyle

@Composable
fun ZalrezoTextNew(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = KufarTheme.colors.text.neutral.primary,
    style: ZalrezoTextStyle = KufarTheme.typography.body,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign = TextAlign.Start,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    // Only style.textStyle reaches Text. With the defaults, text wraps over any number of lines
    // and is clipped rather than ellipsized when bounded.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style.textStyle,
        maxLines = maxLines,
        overflow = overflow,
        textAlign = textAlign,
        onTextLayout = onTextLayout
    )
}

/**
 * color tints only the icon, and textColor colours only the text. The icon defaults to the main
 * brand colour and the text to the theme's primary neutral colour.
 */
@Composable
fun ZalrezoTextWithIconNew(
    icon: ImageVector,
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ZalrezoColor.mainColor.color,
    iconSize: DpSize = DpSize(20.dp, 20.dp),
    textStyle: ZalrezoTextStyle = KufarTheme.typography.body,
    textColor: Color = KufarTheme.colors.text.neutral.primary,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    spacing: Dp = 4.dp,
) {
    // The caller's modifier applies to the whole Row, not to the icon or the text.
    Row(
        modifier = modifier,
        verticalAlignment = verticalAlignment,
        horizontalArrangement = horizontalArrangement,
    ) {
        // The icon gets its own size modifier from iconSize, which is 20 by 20 dp by default.
        ZalrezoImageNew(
            imageVector = icon,
            modifier = Modifier.size(iconSize),
            tint = color,
        )
        // The spacer between the icon and the text receives the spacing value, which is 4 dp by
        // default.
        KufarBackgroundSpacer(spacing)
        // The text gets no modifier and no onTextLayout, so its alignment stays at the wrapper's
        // Start default.
        ZalrezoTextNew(
            text = text,
            color = textColor,
            style = textStyle,
            maxLines = maxLines,
            overflow = overflow
        )
    }
}
