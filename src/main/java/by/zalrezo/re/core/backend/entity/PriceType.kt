/*
 * Classifies an advert's pricing from its renumerationType code and its prices.
 */
package by.zalrezo.re.core.backend.entity

enum class PriceType {
    PRICE, FREE, CONTRACT, NO_PRICE;

    companion object {
        fun from(advert: Advert): PriceType {
            return when {
                advert.renumerationType == "0" -> NO_PRICE
                // Code "1" gives PRICE only when the BYN or USD price is non-zero; when both are
                // null or zero, it falls through to CONTRACT.
                advert.renumerationType == "1" && advert.priceByn?.isNotZero() ?: false -> PRICE
                advert.renumerationType == "1" && advert.priceUsd?.isNotZero() ?: false -> PRICE
                advert.renumerationType == "1" -> CONTRACT
                advert.renumerationType == "2" -> FREE
                else -> NO_PRICE
            }
        }
    }
}
