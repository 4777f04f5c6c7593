/*
 * Turns a price string into a monthly payment text, one twelfth of the parsed amount, formatted
 * through a resource string.
 */
package app.price

import app.format.PriceFormatter
import app.resources.StringProvider
import by.zalrezo.resources.R

class MonthlyPaymentFormatter(private val resourcesProvider: StringProvider) {

    fun formatMonthlyPayment(priceString: String?): String? = priceString?.let {
        // Keeps only digits and commas, so "1 200,50" becomes 1200.5 and gives about 100.04 a
        // month. Zero or unparsable amounts return null.
        val numericString = priceString.replace("[^\\d,]".toRegex(), "")
        val amount = numericString.replace(',', '.').toDoubleOrNull()?.takeIf { it > 0.0 }
        amount?.let {
            val monthlyAmount = it / 12
            resourcesProvider.getFormattedString(R.string.monthly_payment_format, PriceFormatter.ruFormat.format(monthlyAmount))
        }
    }

}
