/*
 * Builds a label such as "<new_count text>: 12" in which only the number is green.
 */
package listing.count

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import by.zalrezo.resources.R

/**
 * Форматирует текстовое представление количества новых объявлений
 */
open class NewCountFormatter(
    private val context: Context,
) {
    open fun formatCount(count: Int): CharSequence {
        return SpannableStringBuilder(context.getString(R.string.new_count) + ": ").also {
            val colorGreen = ContextCompat.getColor(context, by.zalrezo.re.ui.R.color.zalrezo_green)
            val foregroundColorSpan = ForegroundColorSpan(colorGreen)
            // start is taken after the prefix and ": ", so for count 12 the span covers just the
            // two characters "12".
            val start = it.length
            it.append(count.toString())
            it.setSpan(foregroundColorSpan, start, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}
