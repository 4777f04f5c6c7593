/*
 * Wraps text in a span by recording the builder length before and after running the lambda, then
 * attaching a link, click handler or bullet over exactly that range. image instead appends one
 * space and covers it. Each function returns the same builder, so calls can be chained.
 * Exclusive-exclusive flags stop text appended later, just outside a range, from joining that
 * span.
 */
package by.zalrezo.re.core.kotlin.extensions

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.view.View

fun SpannableStringBuilder.url(url: String, builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val urlSpan = URLSpan(url)
    val spanStart = length
    // If the lambda appends nothing, start and end are equal and the span covers an empty range.
    builderAction()
    val spanEnd = length
    setSpan(urlSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.click(
    action: () -> Unit,
    isUnderline: Boolean = true,
    color: Int? = null,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    // The color is set only when one is given; otherwise the paint's existing color stays. The
    // underline is always set from isUnderline.
    val clickSpan: ClickableSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            val newColor = color
            if (newColor != null) {
                ds.color = newColor
            }
            ds.isUnderlineText = isUnderline
        }

        override fun onClick(widget: View) {
            action()
        }
    }

    val spanStart = length
    builderAction()
    val spanEnd = length
    setSpan(clickSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.bullet(gapWidth: Int = 10, builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val span = BulletSpan(gapWidth)
    val spanStart = length
    builderAction()
    val spanEnd = length
    setSpan(span, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.image(drawable: Drawable): SpannableStringBuilder {
    val span = ImageSpan(drawable)
    val spanStart = length
    // The ImageSpan needs a character to cover, so a space is appended for it.
    append(" ")
    val spanEnd = length
    setSpan(span, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
