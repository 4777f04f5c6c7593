/*
 * Helpers for SpannableStringBuilder that apply bold, italic, colour, absolute size or click
 * handling to a range, and append an inline image. Every span uses SPAN_INCLUSIVE_EXCLUSIVE, so
 * text inserted at the start of a range takes on its style while text inserted at its end does
 * not.
 */
package by.zalrezo.core.android.ktx

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import by.zalrezo.core.android.utils.Android

fun SpannableStringBuilder.setBold(start: Int, end: Int) {
    this.setSpan(
        StyleSpan(Typeface.BOLD),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
}

fun SpannableStringBuilder.setClickable(start: Int, end: Int, underline: Boolean, action: () -> Unit) {
    this.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            action.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Only underline is set, without calling super, so the text keeps the paint's current
            // colour instead of the link colour.
            ds.isUnderlineText = underline
        }
    }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.setForegroundColor(color: Int, start: Int, end: Int) {
    this.setSpan(
        ForegroundColorSpan(color),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
}

fun SpannableStringBuilder.appendImage(drawable: Drawable, align: Int): SpannableStringBuilder {
    val span = ImageSpan(drawable, align)
    val start = this.length
    // A single space is the placeholder the ImageSpan draws over; start to length covers exactly
    // that one character.
    this.append(" ")
    this.setSpan(span, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.setItalic(start: Int, end: Int) {
    val span = StyleSpan(android.graphics.Typeface.ITALIC)
    this.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.setAbsoluteSize(sp: Int, start: Int, end: Int) {
    // AbsoluteSizeSpan with an int takes pixels, so sp is converted first.
    this.setSpan(
        AbsoluteSizeSpan(Android.spToPx(sp)),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
}
