/*
 * Builds the label "<new_count string>: N" where only the number N is coloured green.
 */
package by.zalrezo.saved.search.formatter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import by.zalrezo.saved.search.R

object SavedSearchFormatter {
    fun formatNewCount(context: Context, count: Int): CharSequence {
        var savedIndex: Int
        val builder = SpannableStringBuilder(context.getString(R.string.new_count) + ": ")
        val color = ContextCompat.getColor(context, R.color.green)
        val span = ForegroundColorSpan(color)
        // Example: with a 10-character prefix and count 42, savedIndex is 10 and the span covers
        // 10 to 12; SPAN_INCLUSIVE_EXCLUSIVE colours text inserted at 10 but not text appended
        // after the number.
        savedIndex = builder.length
        builder.append(count.toString())
        builder.setSpan(span, savedIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }
}
