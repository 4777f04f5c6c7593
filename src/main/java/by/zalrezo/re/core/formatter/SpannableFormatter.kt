/*
 * Builds a styled Spannable from SpanContent text by copying the text in order and attaching a
 * foreground color or URL span to each described range. Spans are handled in order of start index,
 * and plain text before each span and after the last one is copied unchanged. Null content yields
 * an empty builder.
 */
package by.zalrezo.re.core.formatter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import by.zalrezo.re.sharedmodels.entity.Span
import by.zalrezo.re.sharedmodels.entity.SpanContent

object SpannableFormatter {

    fun formatSpan(spanContent: SpanContent?): Spannable {
        val spanBuilder = SpannableStringBuilder()
        if (spanContent == null) {
            return spanBuilder
        }

        // The builder only ever receives contiguous copies of the text, so its length doubles as
        // the read position in the source.
        spanContent.spans?.sortedBy { span: Span -> span.start }?.forEach { span ->
            if (span.start != spanBuilder.length) {
                spanBuilder.append(spanContent.text.substring(spanBuilder.length, span.start))
            }
            // A span with any other style copies nothing here, so its text is picked up by the
            // next gap copy or the final tail.
            when (span.style) {
                "color" -> {
                    val color = Color.parseColor(span.content)
                    val colorSpan = ForegroundColorSpan(color)
                    val start = spanBuilder.length
                    // Span end is inclusive, e.g. start 2 and end 4 copy three characters.
                    spanBuilder.append(spanContent.text.substring(span.start, span.end + 1))
                    spanBuilder.setSpan(colorSpan, start, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                "link" -> {
                    val urlSpan = URLSpan(span.content)
                    val start = spanBuilder.length
                    spanBuilder.append(spanContent.text.substring(span.start, span.end + 1))
                    spanBuilder.setSpan(urlSpan, start, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
        if (spanBuilder.length < spanContent.text.length) {
            spanBuilder.append(spanContent.text.substring(spanBuilder.length, spanContent.text.length))
        }
        return spanBuilder
    }
}
