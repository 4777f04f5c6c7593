package app.format2

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Decimal number formatter
 */
object DecimalFormatter {

    // Lazy-initialized format for grouped numbers (e.g., 1 000.5)
    private val groupedFormat: DecimalFormat by lazy { createGroupedFormat() }
    
    // Lazy-initialized format for plain numbers (e.g., 1,5)
    private val plainFormat: DecimalFormat by lazy { createPlainFormat() }
    
    /**
     * Formats a nullable float with grouping separators
     * Returns null if input is null
     */
    fun formatNullable(number: Float?): String? {
        // Trailing zeros are dropped and at most three fraction digits are kept, so 2f gives "2"
        // and 1234.5f gives "1 234.5".
        return number?.let { groupedFormat.format(it) }
    }
    
    /**
     * Formats a float with grouping separators, as [formatNullable] does for a non-null number.
     */
    fun format(number: Float): String = groupedFormat.format(number)

    /**
     * Formats a float with one decimal place
     */
    fun formatOneDecimal(number: Float): String {
        // Always exactly one fraction digit with a comma and no grouping, so 1f gives "1,0" and
        // 12.34f gives "12,3".
        return plainFormat.format(number)
    }
    
    /**
     * Creates DecimalFormat for grouped numbers
     * Uses space as grouping separator and up to 3 decimal places
     */
    private fun createGroupedFormat(): DecimalFormat {
        // Only the two separators are overridden; the other symbols follow the default locale.
        val symbols = DecimalFormatSymbols().apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        }
        return DecimalFormat("#,###.###", symbols).apply {
            groupingSize = 3
            isGroupingUsed = true
        }
    }
    
    /**
     * Creates DecimalFormat for plain numbers
     * Uses comma as decimal separator and one decimal place, rounded half up
     */
    private fun createPlainFormat(): DecimalFormat {
        return DecimalFormat(
            "0.0",
            DecimalFormatSymbols().apply {
                // Only the decimal separator is fixed; the other symbols follow the default
                // locale.
                decimalSeparator = ','
            }
        ).apply {
            isGroupingUsed = false
            roundingMode = RoundingMode.HALF_UP
        }
    }
}
