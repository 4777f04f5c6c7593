package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import ui.typography.ZalrezoTextStyle

private const val INLINE_ICON_ID = "inlineIcon"

/**
 * [text], then [textIcon] drawn inside the line as a glyph of [iconSize] tinted with [textIconTint],
 * then [suffix]. The icon flows with the words (it wraps together with the last line) instead of
 * standing beside the text block as in [textWithIconAnnotated].
 */
@Composable
fun textWithInlineIcon(
    text: String,
    suffix: String,
    textIcon: ImageVector,
    textIconTint: Color,
    modifier: Modifier = Modifier,
    typography: ZalrezoTextStyle = ZalrezoTheme.typography.body,
    color: Color = ZalrezoTheme.colors.text.neutral.primary,
    iconSize: Dp = 16.dp,
) {
    val iconSizeSp = with(LocalDensity.current) { iconSize.toSp() }
    val annotated = buildAnnotatedString {
        append(text)
        appendInlineContent(INLINE_ICON_ID)
        append(suffix)
    }
    val inlineContent = mapOf(
        INLINE_ICON_ID to InlineTextContent(
            Placeholder(
                width = iconSizeSp,
                height = iconSizeSp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
            ),
        ) {
            Icon(imageVector = textIcon, contentDescription = null, tint = textIconTint)
        },
    )
    Text(
        text = annotated,
        modifier = modifier,
        style = typography.textStyle.copy(color = color),
        inlineContent = inlineContent,
    )
}
