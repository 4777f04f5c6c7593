/*
 * Turns SpanContent into an AnnotatedString by appending its text and applying each valid span as
 * a style picked by its style name. Link spans also get a SPAN_LINK annotation that holds their
 * content.
 */
package by.zalrezo.compose.helpers.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import by.zalrezo.sharedmodels.entity.Span
import by.zalrezo.sharedmodels.entity.SpanContent

private fun emphasisStyle(span: Span): SpanStyle? = when (span.content) {
    "italic" -> SpanStyle(fontStyle = FontStyle.Italic)
    "bold" -> SpanStyle(fontWeight = FontWeight.Bold)
    else -> null
}

private fun linkStyle(isLinkUnderlined: Boolean): SpanStyle? = when (isLinkUnderlined) {
    true -> SpanStyle(textDecoration = TextDecoration.Underline)
    else -> null
}

fun SpanContent.toAnnotatedString(isLinkUnderlined: Boolean) = buildAnnotatedString {
    append(text)
    spans?.forEach { span ->
        if (span.start < span.end && span.start in 0 until text.length && span.end in 0 until text.length) {
            val style = when (span.style) {
                "emphasis" -> emphasisStyle(span)
                "color" -> SpanStyle(color = Color(android.graphics.Color.parseColor(span.content)))
                "link" -> linkStyle(isLinkUnderlined)
                "textSize" -> SpanStyle(fontSize = span.content.toInt().sp)
                else -> null
            }
            style?.let { addStyle(it, span.start, span.end + 1) }
            if (span.style == "link") addStringAnnotation(
                "SPAN_LINK",
                span.content,
                span.start,
                span.end + 1
            )
        }
    }
}
