/*
 * Formats a Price as a space-grouped amount followed by its currency symbol, using two lazily
 * built DecimalFormat instances held on a shared object.
 */
package app.booking

import by.zalrezo.searchapi.backend.entity.Price
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import app.math.roundDoubleToInt

object PriceFormatter {
  val integerFormat by lazy { createIntegerFormat() }

  val decimalFormat by lazy { createDecimalFormat() }

  private fun createIntegerFormat() =
    DecimalFormat(
        "#,###",
        DecimalFormatSymbols().apply {
          // Grouping uses a plain space, so 1234567 prints as 1 234 567.
          groupingSeparator = ' '
        },
      )
      .apply {
        groupingSize = 3
        isGroupingUsed = true
      }

  private fun createDecimalFormat() =
    DecimalFormat(
        "#,##0.00",
        DecimalFormatSymbols().apply {
          groupingSeparator = ' '
          decimalSeparator = ','
        },
      )
      .apply {
        groupingSize = 3
        isGroupingUsed = true
      }

  fun currencySymbol(currency: Price.Currency): String =
    when (currency) {
      Price.Currency.BYN -> "р."
      Price.Currency.USD -> "$"
      Price.Currency.EUR -> "€"
    }

  fun formatPrice(price: Price?): String? {
    if (price == null) return null

    val currencySymbol = currencySymbol(price.currency)
    // Subunits are read as hundredths: units 1234 and subunits 5 give 1234.05.
    val decimalValue = price.units + (price.subunits / 100.0)

    // Whole amounts have no decimals; USD amounts from 1 upward are rounded
    val formattedValue = when {
      // Example: EUR with units 1234 and subunits 50 prints 1 234,50 €, while BYN with units 5000
      // and subunits 0 prints 5 000 р.
      price.subunits == 0L -> integerFormat.format(price.units)
      // USD below 1 keeps its cents, e.g. 0.99 $.
      price.currency == Price.Currency.USD && decimalValue >= 1.0 ->
        integerFormat.format(decimalValue.roundDoubleToInt())
      else -> decimalFormat.format(decimalValue)
    }

    return "%s %s".format(formattedValue, currencySymbol)
  }
}
