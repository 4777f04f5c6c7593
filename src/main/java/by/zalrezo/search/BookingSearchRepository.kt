/*
 * Wraps the booking search API: each method forwards the filter params and a search id to the
 * backend, using NULL_SEARCH_ID when the id is null, and reshapes the reply. Listing searches drop
 * UTM tracking keys and send the device language. Their responses become a SearchResult, where a
 * null advert list turns into an empty one and the total is taken from the paginator.
 */
package by.zalrezo.search

import by.zalrezo.search.backend.BookingSearchApi
import by.zalrezo.searchapi.backend.entity.GeoAdverts
import app.device.LocaleSource
import kotlin.math.min
import paging.PageRef
import paging.PageNumberRef as PageRefWithOffset

open class BookingSearchRepository(private val bookingSearchApi: BookingSearchApi, private val locale: LocaleSource) {

    open suspend fun getAdvertsCount(params: Map<String, String>, searchId: String?): Int {
        return bookingSearchApi.getAdvertsCount(params).total
    }

    open suspend fun getGeoAdverts(params: Map<String, String>, count: Int, searchId: String?): GeoAdverts {
        // the requested count is capped at 500
        val safeLimitValue = min(count, 500)
        return bookingSearchApi.geoAdverts(params, safeLimitValue, searchId ?: NULL_SEARCH_ID)
    }

    open suspend fun searchAdverts(page: PageRef, params: Map<String, String>, size: Int, searchId: String?): SearchResult {
        val parameters = removeUtmParams(params)
        // Only a page-number reference carries a page; any other PageRef sends a null page.
        val topCursor = page as? PageRefWithOffset
        return bookingSearchApi.searchAds(
                size = size,
                page = topCursor?.page,
                params = parameters,
                locale = locale.locale.language,
                isIncludeBody = false,
                searchId = searchId ?: NULL_SEARCH_ID
        ).let { SearchResult(it.adverts.orEmpty(), it.paginator, it.paginator.total) }
    }

    /**
     * Unlike searchAdverts, this keeps the UTM keys and takes no page.
     */
    open suspend fun searchVipAdverts(params: Map<String, String>, count: Int, searchId: String?): SearchResult {
        return bookingSearchApi.vipAdverts(params, count, locale.locale.language, searchId ?: NULL_SEARCH_ID)
                .let { SearchResult(it.adverts.orEmpty(), it.paginator, it.paginator.total) }
    }

    private fun removeUtmParams(params: Map<String, String>): Map<String, String> {
        val utmParams = listOf("utm_term", "utm_content", "utm_campaign", "utm_medium", "utm_source")
        // For example {city=a, utm_source=b} becomes {city=a}; all other keys pass through
        // unchanged.
        return params.filterNot { it.key in utmParams }
    }

    companion object {
        private const val NULL_SEARCH_ID = "00000000-0000-0000-0000-000000000000"
    }
}
