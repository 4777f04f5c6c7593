package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink

/**
 * The whole string as one clickable link: a tap anywhere on it calls [onClick]. The link is
 * underlined and keeps the colour of the style it is drawn in.
 */
fun String.asLinkText(onClick: () -> Unit): AnnotatedString = buildAnnotatedString {
    withLink(
        LinkAnnotation.Clickable(
            tag = this@asLinkText,
            styles = TextLinkStyles(style = SpanStyle(textDecoration = TextDecoration.Underline)),
            linkInteractionListener = { onClick() },
        ),
    ) {
        append(this@asLinkText)
    }
}
