/*
 * Formats an optional Float as a plain integer string for query text, using one lazily built
 * DecimalFormat with grouping turned off; null stays null.
 */
package by.zalrezo.re.taxonomy.formatter

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

internal object NumberFormatter {

    private val numberFormat: DecimalFormat by lazy {
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'

        // The pattern allows no fraction digits, so values round half-even: 1234.6 gives "1235"
        // and 2.5 gives "2".
        DecimalFormat("#,###", symbols).apply {
            isGroupingUsed = false
        }
    }

    fun formatNumber(number: Float?): String? =
        number?.let { numberFormat.format(it) }
}
