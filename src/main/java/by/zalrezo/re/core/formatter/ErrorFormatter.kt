/*
 * Returns a fixed error string resource and ignores the throwable; the result is null when the
 * context is null.
 */
package by.zalrezo.re.core.formatter

import android.content.Context
import by.zalrezo.re.core.R

object ErrorFormatter {
    fun formatError(context: Context?, throwable: Throwable?): String? {
        return context?.getString(R.string.error_info)
    }
}
