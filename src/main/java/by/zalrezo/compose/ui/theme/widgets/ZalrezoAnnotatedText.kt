package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.tokens.ZalrezoTheme
import ui.typography.ZalrezoTextStyle

/**
 * ZalrezoText for an AnnotatedString, so spans and link annotations keep their styles.
 *
 * The text may be given as text, annotatedString or textValue, and the style as style or
 * textStyle (call sites use each name); textColor is another name for color. An unspecified color
 * keeps the style's own colour.
 */
@Composable
fun annotatedText(
    text: AnnotatedString? = null,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: ZalrezoTextStyle = ZalrezoTheme.typography.B1,
    textStyle: ZalrezoTextStyle? = null,
    textColor: Color? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    annotatedString: AnnotatedString? = null,
    textValue: AnnotatedString? = null,
) {
    Text(
        text = text ?: annotatedString ?: textValue ?: AnnotatedString(""),
        modifier = modifier,
        color = textColor ?: color,
        style = (textStyle ?: style).textStyle,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout,
    )
}
