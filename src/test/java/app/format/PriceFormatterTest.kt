package app.format

import by.zalrezo.searchapi.backend.entity.Price
import by.zalrezo.searchapi.backend.entity.Price.Currency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PriceFormatterTest {

    // Ad prices: whole amounts without fraction, kopecks with two digits, dollars from one rounded to whole.
    @Test
    fun pricesShowTheAmountBeforeTheCurrencySign() {
        assertEquals("1 234 567 р.", PriceFormatter.formatPrice(Price(1234567, 0, Currency.BYN)))
        assertEquals("12,05 р.", PriceFormatter.formatPrice(Price(12, 5, Currency.BYN)))
        assertEquals("13 $", PriceFormatter.formatPrice(Price(12, 50, Currency.USD)))
        assertEquals("0,50 €", PriceFormatter.formatPrice(Price(0, 50, Currency.EUR)))
        assertNull(PriceFormatter.formatPrice(null))
    }

    // Compact prices are shown in thousands from 1000 upward.
    @Test
    fun compactPricesAreInThousandsFromOneThousand() {
        assertEquals("999 р.", PriceFormatter.formatCompactPrice(Price(999, 0, Currency.BYN)))
        assertEquals("2 т.$", PriceFormatter.formatCompactPrice(Price(1500, 0, Currency.USD)))
    }

    // Amounts by currency code: roubles keep kopecks unless told not to, others are whole.
    @Test
    fun amountsByCurrencyCode() {
        assertEquals("1 500,00 р.", PriceFormatter.formatAmount(1500f, "BYR", addCurrencySymbol = true))
        assertEquals("1 500", PriceFormatter.formatAmount(1500f, "BYR", trailsZeroByn = false))
        assertEquals("20", PriceFormatter.formatAmount(20f, "USD"))
        assertNull(PriceFormatter.formatAmount(20f, null))
    }
}
