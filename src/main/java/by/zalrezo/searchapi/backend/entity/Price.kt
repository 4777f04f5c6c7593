/*
 * Represents money as whole units plus hundredths in one of three currencies. Factories split a
 * float or a total hundredths count into those parts, and lazy views join them back.
 */
package by.zalrezo.searchapi.backend.entity

import kotlin.LazyThreadSafetyMode.NONE

class Price(
    val units: Long,
    val subunits: Long,
    val currency: Currency
) {

    companion object FACTORY {

        fun ofAmount(price: Float, currency: Currency): Price {
            if (price == 0.0f) {
                return Price(0, 0, currency)
            }
            val units = price.toLong()
            // Example: 12.34f gives units 12 and subunits round(0.34 * 100) = 34; rounding rather
            // than truncating keeps a float fraction such as 33.99… from dropping to 33.
            val subunits = Math.round((price - units) * 100).toLong()
            return Price(units, subunits, currency)
        }

        fun ofSubunits(price: Long, currency: Currency): Price {
            if (price == 0L) {
                return Price(0, 0, currency)
            }
            // Example: 1234 gives units 12 and subunits 34.
            val units = price / 100
            val subunits = price % 100

            return Price(units, subunits, currency)
        }

        /** A price of whole [units] and no subunits. */
        fun create(units: Long, currency: Currency): Price = Price(units, 0, currency)

    }

    /**
     * Computed on first access with no locking; 12 units and 34 subunits give 1234.
     */
    val totalSubunits: Long by lazy(NONE) {
        units * 100 + subunits
    }

    val amount: Float by lazy(NONE) {
        units + subunits / 100f
    }


    enum class Currency {
        USD,
        BYN,
        EUR
    }

    fun isPositive() = units > 0 || subunits > 0

    fun isZero() = units == 0L && subunits == 0L

    override fun toString(): String {
        return "Price(units=$units, subunits=$subunits, currency=$currency)"
    }


    /**
     * Compares all three fields, so ofAmount(0.5f, USD) equals ofSubunits(50, USD).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Price) return false

        if (units != other.units) return false
        if (subunits != other.subunits) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = units.hashCode()
        result = 31 * result + subunits.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }
}
