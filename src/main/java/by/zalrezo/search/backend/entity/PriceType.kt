/*
 * Derives a PriceType from an advert's renumerationType code and prices, trying the when branches
 * in order so the first match wins.
 */
package by.zalrezo.search.backend.entity

enum class PriceType {
    PRICE, FREE, CONTRACT, NO_PRICE;

    companion object {
        fun from(advert: Advert): PriceType =
            when {
                advert.renumerationType =="0" -> {
                    NO_PRICE
                }
                // Code "1" gives PRICE only if the BYN or USD price is non-null with a positive
                // part, otherwise CONTRACT.
                advert.renumerationType =="1" && advert.priceByn?.isNotZero() == true -> {
                    PRICE
                }
                advert.renumerationType =="1" && advert.priceUsd?.isNotZero() == true -> {
                    PRICE
                }
                advert.renumerationType =="1" -> {
                    CONTRACT
                }
                advert.renumerationType =="2" -> {
                    FREE
                }
                else -> {
                    NO_PRICE
                }
            }
    }
}
