/*
 * Formats prices and plain numbers with DecimalFormat instances shared by every caller.
 * formatPrice uses a two-decimal format for BYR when trailing zeros are wanted and a whole-number
 * format otherwise. Both formats group thousands with a space, and a currency symbol from
 * getCurrencySymbol can be appended.
 */
package solranor.support

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object PriceFormatter {
    private val priceFormat by lazy { createPriceFormat() }
    private val wholeFormat by lazy { createWholeFormat() }
    private val shortFormat: DecimalFormat = DecimalFormat("#.##")

    private fun createPriceFormat(): DecimalFormat {
        return DecimalFormatSymbols().run {
            groupingSeparator = ' '
            decimalSeparator = ','

            // With ',' as the decimal separator, 1234567.5 prints as "1 234 567,50".
            val fmt = DecimalFormat("#,##0.00", this)
            fmt.groupingSize = 3
            fmt.isGroupingUsed = true
            fmt
        }
    }

    private fun createWholeFormat(): DecimalFormat {
        return DecimalFormatSymbols().run {
            groupingSeparator = ' '

            // No fraction digits are kept, so 1234.6 becomes "1 235"; rounding follows
            // DecimalFormat's default half-even mode.
            val fmt = DecimalFormat("#,###", this)
            fmt.groupingSize = 3
            fmt.isGroupingUsed = true
            fmt
        }
    }

    fun getCurrencySymbol(currency: String?): String? {
        return when (currency) {
            "USD" -> "$"
            "EUR" -> "€"
            "BYR" -> "р."
            else -> null
        }
    }

    fun formatPrice(price: Float?, currency: String?, addCurrencySymbol: Boolean = false, trailsZeroByn: Boolean = true): String? {
        // If either argument is missing, the result is null rather than a partial string.
        return if (price == null || currency == null) {
            null
        } else {
            // BYR prices keep two decimal places when trailing zeros are requested
            val s = when {
                trailsZeroByn && (currency == "BYR") -> priceFormat.format(price)
                else -> wholeFormat.format(price)
            }
            if (addCurrencySymbol) {
                s + " " + getCurrencySymbol(currency)
            } else {
                s
            }
        }
    }

    fun formatNumber(number: Float): String {
        // shortFormat uses the default locale's symbols, so swapping ',' for '.' gives "3.46" for
        // 3.456 even where the locale writes "3,46".
        return shortFormat.format(number).replace(",", ".")
    }
}
