/*
 * Classifies an advert's price kind from its renumerationType code and its BYN and USD prices.
 */
package by.zalrezo.searchapi.backend.entity

enum class PriceType {
    PRICE, FREE, CONTRACT, NO_PRICE;

    companion object {
        fun fromAdvert(advert: Advert) = fromRenumerationType(advert.renumerationType, advert.priceByn, advert.priceUsd)

        // type "1" without any non-zero price resolves to CONTRACT
        fun fromRenumerationType(renumerationType: String?, priceByn: Price?, priceUsd: Price?) = when {
            renumerationType == "0" -> NO_PRICE
            renumerationType == "1" && (priceByn?.isPositive() == true || priceUsd?.isPositive() == true) -> PRICE
            // A "1" with a price that is neither positive nor zero, such as negative units, skips
            // this branch and ends as NO_PRICE.
            renumerationType == "3" || (renumerationType == "1" && !(priceByn?.isZero() == false || priceUsd?.isZero() == false)) -> CONTRACT
            renumerationType == "2" -> FREE
            else -> NO_PRICE
        }
    }
}
