/*
 * Multiplies a price by a rate and rounds the product to the nearest Int, with ties going toward
 * positive infinity.
 */
package pricing

import kotlin.math.roundToInt

class CurrencyConverter {
    fun convertPrice(
        priceInFloat: Float,
        bynToKufRatio: Float,
    ): Int? {
        return try {
            val convertedPrice = priceInFloat * bynToKufRatio
            // For example, 2.5 gives 3 and -2.5 gives -2. Out-of-range products clamp to
            // Int.MAX_VALUE or Int.MIN_VALUE, and a NaN product throws, which the catch turns into
            // null.
            convertedPrice.roundToInt()
        } catch (e: Exception) {
            null
        }
    }
}
