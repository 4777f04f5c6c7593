package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.theme.tokens.ZalrezoTheme
import ui.typography.ZalrezoTextStyle

private const val FRAGMENT_TAG = "fragment"

/**
 * Joins the fragments into one text; a fragment with onTextClicked is drawn in the link colour and
 * a tap on it runs its callback, the others stay plain.
 *
 * The fragments may be given as texts or items, the style as style, textStyle or type (call sites
 * use all these names); items and then textStyle, type, style win. An unspecified textColor keeps
 * the style's own colour.
 */
@Composable
fun multipleClickTextNew(
    texts: List<ZalrezoClickableTextItem> = emptyList(),
    modifier: Modifier = Modifier,
    style: ZalrezoTextStyle = ZalrezoTheme.typography.B1,
    textColor: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    textStyle: ZalrezoTextStyle? = null,
    type: ZalrezoTextStyle? = null,
    items: List<ZalrezoClickableTextItem>? = null,
) {
    val fragments = items ?: texts
    val linkColor = ZalrezoTheme.colors.text.link
    val text = buildAnnotatedString {
        fragments.forEachIndexed { index, item ->
            if (item.onTextClicked != null) {
                pushStringAnnotation(tag = FRAGMENT_TAG, annotation = index.toString())
                withStyle(SpanStyle(color = linkColor)) { append(item.text) }
                pop()
            } else {
                append(item.text)
            }
        }
    }
    val baseStyle = (textStyle ?: type ?: style).textStyle
    val colored = if (textColor.isSpecified) baseStyle.copy(color = textColor) else baseStyle
    ClickableText(
        text = text,
        modifier = modifier,
        style = if (textAlign != null) colored.copy(textAlign = textAlign) else colored,
        onClick = { offset ->
            text.getStringAnnotations(tag = FRAGMENT_TAG, start = offset, end = offset)
                .firstOrNull()
                ?.let { fragments[it.item.toInt()].onTextClicked?.invoke() }
        },
    )
}
