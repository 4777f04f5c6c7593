package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.AnnotatedString
import app.theme.tokens.ZalrezoTheme
import ui.typography.ZalrezoTextStyle

/**
 * An AnnotatedString drawn in a ZalrezoTextStyle whose taps report the tapped character offset,
 * so callers look up the string annotation under it.
 *
 * As with annotatedText, the text may be given as text or annotatedString, the style as style or
 * textStyle, the colour as color or textColor, and the click as onClick or onClickText. An
 * unspecified colour keeps the style's own.
 */
@Composable
fun clickableText(
    text: AnnotatedString? = null,
    modifier: Modifier = Modifier,
    style: ZalrezoTextStyle = ZalrezoTheme.typography.B1,
    color: Color = Color.Unspecified,
    textStyle: ZalrezoTextStyle? = null,
    textColor: Color? = null,
    annotatedString: AnnotatedString? = null,
    onClickText: ((Int) -> Unit)? = null,
    onClick: (Int) -> Unit = {},
) {
    val resolvedColor = textColor ?: color
    val resolvedStyle = (textStyle ?: style).textStyle
    ClickableText(
        text = text ?: annotatedString ?: AnnotatedString(""),
        modifier = modifier,
        style = if (resolvedColor.isSpecified) resolvedStyle.copy(color = resolvedColor) else resolvedStyle,
        onClick = onClickText ?: onClick,
    )
}
