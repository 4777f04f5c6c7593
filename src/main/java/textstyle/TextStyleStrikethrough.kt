package textstyle

import androidx.compose.ui.text.style.TextDecoration
import ui.typography.ZalrezoTextStyle

/**
 * The same style with the text struck through (an old, crossed-out price).
 */
fun ZalrezoTextStyle.strikethrough(): ZalrezoTextStyle =
    copy(textStyle = textStyle.copy(textDecoration = TextDecoration.LineThrough))
