/*
 * Fetches a page of listing adverts from the search repository and turns each one into a list item
 * that carries both display data and analytics data. getAdverts passes the cursor, params and
 * count to the repository, then maps the result through toAdvertsPage. Pagination and total pass
 * through unchanged.
 */
package by.zalrezo.market.listing.data.interactor

import analytics7.advertToAnalytics
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.filter.Filters
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.searchapi.backend.entity.page.CursorPage
import by.zalrezo.searchapi.backend.entity.page.CursorPagination
import app.adverts.listitem.AdvertListItem

/**
 * Every listing query and each advert's analytics take their query label from the "ZALREZO_MARKET"
 * filter. When that filter is absent, the label is null.
 */
open class AdvertsInteractor(
    private val searchRepository: DefaultSearchRepository,
    private val advertConverter: ListingAdvert.Converter,
    private val filters: Filters,
) {

    /**
     * Holds one converted page of adverts.
     */
    data class Data(
        val adverts: List<AdvertListItem.AdvertItem>,
        val cursorPagination: CursorPagination,
        val total: Long,
    )

    /**
     * A null cursorPage asks for the first page, and count defaults to 30.
     */
    open suspend fun getAdverts(
        cursorPage: CursorPage? = null,
        params: Map<String, String>,
        count: Int = 30,
    ) = searchRepository
        .getAdverts(
            cursorPage = cursorPage,
            params = params,
            count = count,
            searchId = filters.findFilter("ZALREZO_MARKET")?.queryLabel,
        ).toAdvertsPage()

    /**
     * Keeps the repository's order with one item per advert, so an empty result gives an empty
     * page.
     */
    private fun DefaultSearchRepository.Data.toAdvertsPage() =
        Data(
            adverts = adverts.map { advert ->
                val converted = advertConverter.fromAdvert(
                    advert,
                    false,
                    ListingAdvert.Converter.Target.LISTING_ZALREZO_MARKET,
                )

                // Looks up the filter label again for every advert.
                AdvertListItem.AdvertItem(
                    designData = converted,
                    analyticData = advert.advertToAnalytics(
                        searchUid = filters.findFilter("ZALREZO_MARKET")?.queryLabel,
                        adsLocation = AnalyticsAdvert.AdsLocation.LISTING,
                    ),
                )
            },
            cursorPagination = cursorPagination,
            total = total,
        )
}
