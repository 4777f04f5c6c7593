/*
 * Turns a listing advert's price fields into display strings: a primary BYN text and a secondary
 * USD text. Both formatters first branch on the first element of the advert's priceType pair.
 * Contract and free adverts show the pair's second element as primary text and get no USD text.
 * Priced adverts with an empty amount give null, and any other price type also gives null.
 * Category 1120 wraps both amounts in their own resource strings, while daily-rent and start-price
 * wording apply to the primary text only.
 */
package app.price

import app.resources.StringProvider
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.resources.R
import by.zalrezo.searchapi.backend.entity.PriceType

class AdvertPriceFormatter(private val resourcesProvider: StringProvider) {

    fun formatPrimaryPrice(advert: ListingAdvert): String? {
        return when (advert.priceType.first) {
            PriceType.CONTRACT, PriceType.FREE -> advert.priceType.second
            PriceType.PRICE -> {
                if (advert.priceByn.isNullOrEmpty()) {
                    null
                } else {
                    when {
                        // category of new buildings
                        advert.categoryId == 1120L -> {
                            resourcesProvider.getFormattedString(
                                R.string.new_building_price_byn,
                                advert.priceByn,
                            )
                        }
                        // This is checked after category 1120, so a daily-rent advert in that
                        // category gets the new-building wording instead. A daily rent with a
                        // calculated price falls through to the start-price check or the raw text.
                        advert.isDailyRent && !advert.isCalculatedPrice -> {
                            resourcesProvider.getFormattedString(
                                R.string.booking_price,
                                advert.priceByn,
                            )
                        }
                        // Start-price wording only applies when neither earlier branch matched.
                        // For example, a new-building start price still shows the new-building
                        // text.
                        advert.isStartPrice -> {
                            resourcesProvider.getFormattedString(
                                R.string.adview_service_start_price,
                                advert.priceByn)
                        }
                        else -> advert.priceByn
                    }
                }
            }
            else -> null
        }
    }

    fun formatUsdPrice(advert: ListingAdvert): String? {
        return when (advert.priceType.first) {
            // Unlike the primary text, which shows the contract or free label from the pair, these
            // adverts never get a USD line.
            PriceType.CONTRACT, PriceType.FREE -> null
            PriceType.PRICE -> {
                if (advert.priceUsd.isNullOrEmpty()) {
                    null
                } else {
                    when (advert.categoryId) {
                        // category of new buildings
                        1120L -> {
                            resourcesProvider.getFormattedString(
                                R.string.new_building_price_usd,
                                advert.priceUsd,
                            )
                        }
                        else -> advert.priceUsd
                    }
                }
            }
            else -> null
        }
    }

    /**
     * Each side is computed on its own and may be null. For example, a FREE advert gives (its
     * label, null), and a PRICE advert with no BYN amount can still have a USD text.
     */
    fun formatPricePair(advert: ListingAdvert): Pair<String?, String?> {
        return formatPrimaryPrice(advert) to formatUsdPrice(advert)
    }
}
