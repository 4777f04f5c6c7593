/*
 * Picks one of two search backends for every request by testing the request's parameter map with
 * matchesRentCategory, then forwards the arguments unchanged and returns that backend's result.
 * The class keeps no state of its own, and the test runs again on every call, so one instance can
 * route one call to the booking backend and the next to the default one as the parameters change.
 */
package by.zalrezo.search

import by.zalrezo.searchapi.backend.entity.GeoAdverts
import filter.state.matchesRentCategory
import paging.PageRef

// Sends each request to the booking backend when the filter matches it, otherwise to the default search backend.
open class SearchRepository(
    private val searchRepository: DefaultSearchRepository,
    private val bookingSearchRepository: BookingSearchRepository
) {
    /**
     * The count and geo calls accept a null searchId, while the page and VIP calls below require
     * one.
     */
    open suspend fun getAdvertsCount(params: Map<String, String>, searchId: String?): Int =
        if (params.matchesRentCategory()) {
            bookingSearchRepository.getAdvertsCount(params, searchId)
        } else {
            searchRepository.getAdvertsCount(params, searchId)
        }

    open suspend fun getGeoAdverts(params: Map<String, String>, count: Int, searchId: String?): GeoAdverts =
        if (params.matchesRentCategory()) {
            bookingSearchRepository.getGeoAdverts(params, count, searchId)
        } else {
            searchRepository.getGeoAdverts(params, count, searchId)
        }

    open suspend fun getSearchAdsPage(
        page: PageRef,
        params: Map<String, String>,
        size: Int,
        searchId: String
    ): SearchResult =
        if (params.matchesRentCategory()) {
            bookingSearchRepository.searchAdverts(page, params, size, searchId)
        } else {
            searchRepository.searchAdverts(page, params, size, searchId)
        }

    open suspend fun getVipAdverts(params: Map<String, String>, count: Int, searchId: String): SearchResult =
        if (params.matchesRentCategory()) {
            bookingSearchRepository.searchVipAdverts(params, count, searchId)
        } else {
            searchRepository.searchVipAdverts(params, count, searchId)
        }
}
