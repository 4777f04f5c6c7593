/*
 * Loads listing adverts from the search repository and wraps each one for the listing UI together
 * with its analytics record. Both public loaders use the query label of the "GENERAL" filter as
 * the search id and fetch a result. They then pass adverts, total and pagination to buildPage,
 * which converts every advert and tags it with an analytics location and the current page number.
 */
package by.zalrezo.re.listing.data.interactor

import by.zalrezo.searchapi.backend.entity.GeoHelper as AdvertDataHelper
import analytics7.toAnalytics
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.adverts.design.data.ListingAdvert.Converter.Target
import by.zalrezo.analytics.entity.AnalyticsAdvert.AdsLocation
import by.zalrezo.filter.Filters
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.search.SearchRepository
import by.zalrezo.searchapi.backend.entity.Advert
import paging.PageNumberRef
import paging.PageRef
import paging.Pagination

open class AdvertsInteractor(
    private val unifiedSearchRepository: SearchRepository,
    private val advertConverter: ListingAdvert.Converter,
    private val filters: Filters,
) {
    open suspend fun getAdverts(
        page: PageRef? = null,
        params: Map<String, String>,
        count: Int = 30,
        isNewGoodsOnly: Boolean = false,
    ): AdvertsData {
        // New-goods mode changes the converter target, and in buildPage that target also selects
        // the shop analytics locations instead of LISTING.
        val target =
            if (isNewGoodsOnly) ListingAdvert.Converter.Target.LISTING_NEW_GOODS else ListingAdvert.Converter.Target.LISTING
        val filter = filters.findFilter("GENERAL")
        // With no page given, the first page is requested, so getAdverts(params = p) fetches page
        // 1 with 30 adverts.
        val searchResult = unifiedSearchRepository.getSearchAdsPage(
            page = page ?: PageNumberRef(1),
            params = params,
            size = count,
            searchId = filter?.queryLabel.orEmpty(),
        )
        return buildPage(
            searchResult.adverts,
            searchResult.total,
            false,
            searchResult.pagination,
            target,
        )
    }

    suspend fun getVipAdverts(
        params: Map<String, String>,
        count: Int,
    ): AdvertsData {
        val filter = filters.findFilter("GENERAL")
        // VIP results reach buildPage with fromVipAdsApi set to true and always with the plain
        // LISTING target, so they never get shop locations.
        val searchResult = unifiedSearchRepository.getVipAdverts(
            params = params,
            count = count,
            searchId = filter?.queryLabel.orEmpty(),
        )
        return buildPage(
            searchResult.adverts,
            searchResult.total,
            true,
            searchResult.pagination,
            ListingAdvert.Converter.Target.LISTING,
        )
    }

    private fun buildPage(
        adverts: List<AdvertDataHelper>,
        total: Int,
        fromVipAdsApi: Boolean,
        pagination: Pagination,
        target: ListingAdvert.Converter.Target,
    ): AdvertsData =
        AdvertsData(
            adverts = adverts.map { advert ->
                val converted = advertConverter.convert(advert, fromVipAdsApi, target)
                // The analytics location follows the target; for the new-goods and market targets,
                // the advert's VIP flag picks between the VIP and regular shop locations, which
                // requires the advert to be an Advert.
                val location = when (target) {
                    Target.LISTING -> AdsLocation.LISTING
                    Target.ADVIEW -> AdsLocation.ADVIEW
                    Target.LISTING_NEW_GOODS, Target.LISTING_ZALREZO_MARKET -> {
                        if ((advert as Advert).isVip) {
                            AdsLocation.SHOP_LISTING_VIP
                        } else {
                            AdsLocation.SHOP_LISTING
                        }
                    }
                }
                // The GENERAL filter's query label goes into each analytics record next to the
                // chosen location.
                val filter = filters.findFilter("GENERAL")
                val analyticsAdvert = advert
                    .toAnalytics(filter?.queryLabel, location)
                    .copy(page = pagination.currentPage?.num)
                ListingItem.AdvertItem(converted, analyticsAdvert)
            },
            pagination = pagination,
            total = total,
        )

    /**
     * Holds the result of one load: the converted items in the order the repository returned them,
     * plus the pagination and total as received.
     */
    data class AdvertsData(
        val adverts: List<ListingItem.AdvertItem>,
        val pagination: Pagination,
        val total: Int,
    )
}
