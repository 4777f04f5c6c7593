/*
 * Formats nullable floats into display strings using two lazily built patterns, returning null for
 * null input.
 */
package by.zalrezo.re.core.formatter

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object NumberFormatter {

    /**
     * Groups thousands with a space and keeps up to three fraction digits, e.g. 1234567.5 becomes
     * "1 234 567.5".
     */
    private val NUMBER_FORMAT by lazy {
        DecimalFormatSymbols().apply {
            this.groupingSeparator = ' '
            this.decimalSeparator = '.'
        }.let {
            DecimalFormat("#,###.###", it).apply {
                groupingSize = 3
                isGroupingUsed = true
            }
        }
    }

    /**
     * Always shows one decimal digit with a comma separator and no grouping, e.g. 4f becomes
     * "4,0".
     */
    private val RATING_FORMAT by lazy {
        DecimalFormatSymbols().apply {
            decimalSeparator = ','
        }.let {
            DecimalFormat("#,##0.0", it).apply {
                isGroupingUsed = false
            }
        }
    }

    fun formatNumber(number: Float?): String? {
        return number?.let { NUMBER_FORMAT.format(it) }
    }

    fun formatRating(number: Float?): String? {
        return number?.let { RATING_FORMAT.format(it) }
    }
}
