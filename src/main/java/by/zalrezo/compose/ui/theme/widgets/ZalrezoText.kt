package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.tokens.ZalrezoTheme
import ui.typography.ZalrezoTextStyle

/**
 * The design system's text: a material3 Text drawn in a ZalrezoTextStyle.
 *
 * The style may be given as style, textStyle or typography (call sites use all three names); the
 * first one set among textStyle, typography, style wins, and the default is the B1 body style.
 * textColor is another name for color. An unspecified color keeps the style's own colour, and
 * with none there the theme's primary text colour (as ZalrezoTextNew), readable in either theme. maxLines defaults to Int.MAX_VALUE, so
 * text wraps with no line limit unless a caller sets one.
 */
@Composable
fun ZalrezoText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: ZalrezoTextStyle = ZalrezoTheme.typography.B1,
    textStyle: ZalrezoTextStyle? = null,
    typography: ZalrezoTextStyle? = null,
    textColor: Color? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    val resolvedStyle = textStyle ?: typography ?: style
    Text(
        text = text,
        modifier = modifier,
        color = (textColor ?: color).takeOrElse {
            resolvedStyle.textStyle.color.takeOrElse { ZalrezoTheme.colors.text.neutral.primary }
        },
        style = resolvedStyle.textStyle,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout,
    )
}
