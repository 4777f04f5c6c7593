/*
 * Searches the first page of market adverts in the same category as the given advert, with b2c set
 * to 1 and a size of 16. It converts the results to listing items and removes the advert itself.
 * Any exception during the filter lookup, the search or the mapping is logged and becomes an empty
 * result.
 */
package by.zalrezo.adview.data.interactor

import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.filter.Filters
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.searchapi.backend.entity.Advert
import logging.ErrorLogger
import adview.model.ListingAdvertItem
import paging.PageNumberRef

class GetZalrezoMarketAdvertsInteractor(
    private val defaultSearchRepository: DefaultSearchRepository,
    private val converter: AdvertAV.AdvertMapper,
    private val filters: Filters
) {

    suspend fun loadMarketAdverts(advert: AdvertAV): AdvertsResult {
        return try {
            val params = marketParams(advert)
            // May be null when no ZALREZO_MARKET filter exists; the search is still made, just
            // without a tracking label.
            val counterLabel = filters.findFilter("ZALREZO_MARKET")?.queryLabel

            val result = defaultSearchRepository.searchAdverts(
                page = PageNumberRef(1),
                params = params,
                size = 16,
                searchId = counterLabel
            )

            AdvertsResult(
                result.adverts
                    .filterIsInstance<Advert>()
                    .map { converter.toListingPair(it) }
                    .filter { it.analyticsAdvert.id != advert.id }
            )
        } catch (e: Throwable) {
            ErrorLogger.error(e)
            AdvertsResult(emptyList())
        }
    }

    data class AdvertsResult(val adverts: List<ListingAdvertItem>) {
        override fun toString() = "ZalrezoMarketAdverts(adverts=$adverts)"
    }

    companion object {
        /**
         * For categoryId 123, this gives {cat=123, b2c=1}, the query parameters for the market
         * search.
         */
        fun marketParams(advert: AdvertAV): Map<String, String> =
            mapOf("cat" to "${advert.categoryId}", "b2c" to "1")
    }
}
