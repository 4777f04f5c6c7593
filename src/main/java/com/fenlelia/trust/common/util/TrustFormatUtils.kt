/*
 * Formats a normalized 0..1 score as a one-decimal rating out of ten, using the locale named by a
 * string resource.
 */
package com.fenlelia.trust.common.util

import android.content.Context
import com.fenlelia.trust.common.R
import java.util.Locale

/**
 * Abstract the logic used to format scores.
 */
internal object TrustFormatUtils {

    internal const val MAX_RATING = 10

    fun formatScore(context: Context, normalizedScore: Float?) =
            undecimal(normalizedScore).let {
                // Scores that round to 1.00, such as 0.996, print "10" without a decimal; 0.85
                // prints "8.5", and null prints "0.0".
                if (it == 1f) 10.toString() else String.format(
                        getLocale(context),
                        "%.1f",
                        (normalizedScore ?: 0f) * MAX_RATING
                )
            }

    private fun undecimal(value: Float?): Float =
            value?.let { Math.round(it * 100f) / 100f } ?: 0f

    internal fun getLocale(context: Context) : Locale = Locale(context.resources.getString(R.string.trust_locale))
}
