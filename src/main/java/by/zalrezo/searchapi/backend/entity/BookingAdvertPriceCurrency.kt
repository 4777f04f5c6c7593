/*
 * Implements the PriceCurrency annotation interface as an ordinary object holding one currency,
 * with equals, hashCode and toString shaped like a real annotation's.
 */
package by.zalrezo.searchapi.backend.entity

import by.zalrezo.searchapi.moshi.PriceCurrency

class BookingAdvertPriceCurrency(@JvmField val selected: Price.Currency) : PriceCurrency {
    override fun annotationType(): Class<out Annotation> {
        return PriceCurrency::class.java
    }

    override fun currency(): Price.Currency {
        return selected
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PriceCurrency) {
            return false
        }
        return currency() == other.currency()
    }

    /**
     * Follows the annotation hash rule of 127 times the member name's hash, xor the value's hash;
     * the multiplication binds tighter than xor.
     */
    override fun hashCode(): Int {
        return 127 * "currency".hashCode() xor selected.hashCode()
    }

    override fun toString(): String {
        return "@by.zalrezo.searchapi.moshi.PriceCurrency(currency=$selected)"
    }
}
