/*
 * Turns a result count into a localized button caption. The count is first shortened to a plain
 * number, a thousands form or a millions form. That text is then put into a plural string resource
 * chosen by filter type, and non-positive counts get a separate zero string.
 */
package app.filter.format

import app.navigation.FilterConfig
import app.resources.StringProvider
import by.zalrezo.resources.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object CounterFormatter {
  /**
   * Allows up to two fraction digits with a comma separator, so 1_250_000 becomes "1,25" and
   * 1_000_000 becomes "1".
   */
  private val millionsFormat = DecimalFormat("##.##").apply {
    decimalFormatSymbols = DecimalFormatSymbols().apply {
      decimalSeparator = ','
    }
  }
  private val thousandsFormat = DecimalFormat("#").apply {
    decimalFormatSymbols = DecimalFormatSymbols().apply {
      decimalSeparator = ','
    }
  }

  fun formatResultsCount(
    count: Int,
    resourcesProvider: StringProvider,
    filterType: FilterConfig.FilterType
  ): String {
    // Thousands use integer division, which truncates, so 2_999 becomes "2" followed by the
    // thousands word.
    val shortcut = when {
      (count <= 0) -> null
      (count in 1..999) -> {
        count.toString()
      }
      ((1000..999999).contains(count)) -> {
        "${thousandsFormat.format(count / 1000)} ${
          resourcesProvider.getString(
            R.string.filter_counter_thousands
          )
        }"
      }
      (count >= 1000000) -> {
        "${millionsFormat.format(count / 1000000f)} ${
          resourcesProvider.getString(
            R.string.filter_counter_millions
          )
        }"
      }
      else -> {
        count.toString()
      }
    }
    return if (shortcut.isNullOrEmpty()) {
      resourcesProvider.getString(R.string.filter_counter_zero)
    } else if (filterType == FilterConfig.FilterType.MarketFilterKind) {
      // The plural form is picked from the raw count, while the shortened text is only the format
      // argument.
      resourcesProvider.getQuantityString(
        R.plurals.filter_button_results_zalrezo_market,
        count, shortcut
      )
    } else {
      resourcesProvider.getQuantityString(
        R.plurals.filter_button_results, count,
        shortcut
      )
    }
  }
}
