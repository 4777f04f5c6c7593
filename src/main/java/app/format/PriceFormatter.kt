/*
 * Formats prices as strings with thousands grouped by spaces and a currency symbol at the end.
 * formatPrice and formatCompactPrice take a Price split into units and subunits, while
 * formatAmount takes a float amount and a currency code string. Whole amounts print with no
 * decimals, and USD amounts of one or more are rounded to whole units. Other fractional amounts
 * keep two decimals after a comma.
 */
package app.format

import by.zalrezo.searchapi.backend.entity.Price
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

object PriceFormatter {

    /**
     * Each format is built on first access and then shared by every call.
     */
    val integerFormat: DecimalFormat by lazy {
        createIntegerFormat()
    }

    val decimalFormat: DecimalFormat by lazy {
        createDecimalFormat()
    }

    val ruFormat: DecimalFormat by lazy {
        createRuFormat()
    }

    /**
     * Groups with a non-breaking space, so a number such as 1 234,50 does not wrap across lines.
     */
    private fun createRuFormat() =
        DecimalFormat(
            "#,##0.00",
            DecimalFormatSymbols(Locale("ru")).apply {
                groupingSeparator = '\u00A0' // non-breaking space
                decimalSeparator = ','
            },
        )

    /**
     * Groups digits in threes with a plain space and uses a comma before the two fixed decimals.
     */
    private fun createDecimalFormat() =
        DecimalFormat(
            "#,##0.00",
            DecimalFormatSymbols().apply {
                groupingSeparator = ' '
                decimalSeparator = ','
            },
        ).apply {
            groupingSize = 3
            isGroupingUsed = true
        }

    private fun createIntegerFormat() =
        DecimalFormat(
            "#,###",
            DecimalFormatSymbols().apply {
                groupingSeparator = ' '
            },
        ).apply {
            groupingSize = 3
            isGroupingUsed = true
        }

    /**
     * The when is exhaustive over the three currencies, so it needs no else branch.
     */
    private fun currencySymbol(currency: Price.Currency) =
        when (currency) {
            Price.Currency.BYN -> "р."
            Price.Currency.USD -> "$"
            Price.Currency.EUR -> "€"
        }

    /**
     * Matches code strings, where BYR maps to the same symbol as BYN; unknown or null codes give
     * null.
     */
    fun currencySymbolByCode(currency: String?) =
        when (currency) {
            "BYR" -> "р."
            "USD" -> "$"
            "EUR" -> "€"
            else -> null
        }

    fun formatPrice(price: Price?): String? {
        if (price == null) return null
        val symbol = currencySymbol(price.currency)
        val amount =
            if (price.subunits == 0L) {
                // A zero subunits value skips floating point entirely, so 1500 units prints as 1
                // 500.
                integerFormat.format(price.units)
            } else {
                // Subunits are hundredths, so 1234 units and 50 subunits give 1234.5.
                val d = price.units + price.subunits / 100.0
                // With USD, 1234.5 rounds to 1235 and prints as 1 235 $, while 0.5 stays 0,50 $.
                if (price.currency == Price.Currency.USD && d >= 1) {
                    integerFormat.format(d.roundToInt())
                } else {
                    decimalFormat.format(d)
                }
            }
        return "%s %s".format(amount, symbol)
    }

    fun formatAmount(
        price: Float?,
        currency: String?,
        addCurrencySymbol: Boolean = false,
        trailsZeroByn: Boolean = true,
    ): String? {
        if (price == null || currency == null) return null
        val amount =
            if (trailsZeroByn && currency == "BYR") {
                decimalFormat.format(price)
            } else {
                integerFormat.format(price)
            }
        return if (addCurrencySymbol) {
            amount + " " + currencySymbolByCode(currency)
        } else {
            amount
        }
    }

    fun formatCompactPrice(price: Price?): String? {
        price ?: return null
        val symbol = currencySymbol(price.currency)
        // Amounts from 1000 up are shown in thousands, so 2600 units becomes 3 т. followed by the
        // symbol.
        return if (price.units < 1000) {
            "${integerFormat.format(price.units)} $symbol"
        } else {
            "${kotlin.math.round(price.units / 1000f).toInt()} т.$symbol"
        }
    }
}
