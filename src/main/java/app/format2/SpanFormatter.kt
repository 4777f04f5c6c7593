/*
 * Builds styled Android text from SpanContent: the text is appended once, then each Span is
 * applied over its start..end range according to its style string, as text size, bold or italic,
 * foreground colour, a click action reporting the span's content, or an inline icon. Each span
 * runs inside its own try, so one that throws from a bad number, colour or range is logged and
 * skipped while the rest still apply. Unmatched style, emphasis or image values add nothing. Null
 * content gives an empty Spannable; a null span list leaves the text unstyled.
 */
package app.format2

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import by.zalrezo.core.android.ktx.setAbsoluteSize
import by.zalrezo.core.android.ktx.setBold
import by.zalrezo.core.android.ktx.setClickable
import by.zalrezo.core.android.ktx.setForegroundColor
import by.zalrezo.core.android.ktx.setItalic
import by.zalrezo.core.android.utils.spToPx
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.Span
import by.zalrezo.sharedmodels.entity.SpanContent
import logging.ErrorLogger

/**
 * Span text formatter
 * Single responsibility: span formatting
 */
object SpanFormatter {

    private const val TEXT_SIZE_SPAN_MARKER = "textSize"
    private const val CLICKABLE_SPAN_MARKER = "link"
    private const val TEXT_COLOR_SPAN_MARKER = "color"
    private const val IMAGE_SPAN_MARKER = "image"
    private const val EMPHASIS_SPAN_MARKER = "emphasis"
    private const val EMPHASIS_BOLD_VALUE = "bold"
    private const val EMPHASIS_ITALIC_VALUE = "italic"

    // Span end positions are inclusive, hence the "+ 1" for every applied range
    fun buildSpannedText(
        spanContent: SpanContent?,
        isLinkUnderlined: Boolean = false,
        context: Context? = null,
        linkClickCallback: ((String) -> Unit)? = null
    ): Spannable {
        return SpannableStringBuilder().apply {
            if (spanContent != null) {
                // Text goes into an empty builder first, so span offsets index straight into
                // spanContent.text.
                append(spanContent.text)
                spanContent.spans?.let { spans ->
                    for (span in spans) {
                        try {
                            when (span.style) {
                                TEXT_SIZE_SPAN_MARKER -> {
                                    // content must be a whole number: toInt throws
                                    // NumberFormatException for "14.5", which the catch below
                                    // logs.
                                    setAbsoluteSize(span.content.toInt(), span.start, span.end + 1)
                                }

                                EMPHASIS_SPAN_MARKER -> {
                                    applyEmphasis(span)
                                }

                                TEXT_COLOR_SPAN_MARKER -> {
                                    // parseColor accepts forms like #RRGGBB or #AARRGGBB and
                                    // throws IllegalArgumentException otherwise; start 0 and end 4
                                    // colour five characters, the range 0 to 5.
                                    setForegroundColor(Color.parseColor(span.content), span.start, span.end + 1)
                                }

                                CLICKABLE_SPAN_MARKER -> {
                                    // The lambda hands this span's content to the callback on
                                    // click; with no callback a click does nothing, and one
                                    // underline flag covers every link.
                                    setClickable(span.start, span.end + 1, underline = isLinkUnderlined, action = {
                                        linkClickCallback?.invoke(span.content)
                                    })
                                }

                                IMAGE_SPAN_MARKER -> {
                                    applyImageSpan(span, context)
                                }
                            }
                        } catch (e: Exception) {
                            ErrorLogger.logException(e)
                        }
                    }
                }
            }
        }
    }

    private fun SpannableStringBuilder.applyEmphasis(span: Span): SpannableStringBuilder {
        when (span.content) {
            EMPHASIS_BOLD_VALUE -> {
                setBold(span.start, span.end + 1)
            }

            EMPHASIS_ITALIC_VALUE -> {
                setItalic(span.start, span.end + 1)
            }
        }
        return this
    }

    /**
     * Only "safety" maps to an icon; any other value yields null and no image is set.
     */
    private fun getSafetyIconRes(image: String): Int? =
        if (image == "safety") {
            R.drawable.ic_safe_deal
        } else {
            null
        }

    // Scales the icon to a height of 16, keeping its aspect ratio
    private fun SpannableStringBuilder.applyImageSpan(span: Span, context: Context?): SpannableStringBuilder {
        getSafetyIconRes(span.content)?.let { safety_icon_drawable ->
            context?.let { context ->
                ContextCompat.getDrawable(context, safety_icon_drawable)?.apply {
                    // Width is multiplied before dividing to limit integer truncation: a 48x32
                    // icon with 16sp at 32 px gives 48 * 32 / 32 = 48 px wide.
                    val w = intrinsicWidth * 16.spToPx() / intrinsicHeight
                    val h = 16.spToPx()
                    setBounds(0, 0, w, h)
                    // ImageSpan draws the drawable in place of the covered characters.
                    setSpan(ImageSpan(this), span.start, span.end + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return this
    }
}
