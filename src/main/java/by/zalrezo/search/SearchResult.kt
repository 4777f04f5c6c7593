/*
 * Holds one page of search adverts, its pagination and the total count.
 */
package by.zalrezo.search

import by.zalrezo.searchapi.backend.entity.GeoHelper
import paging.Pagination

data class SearchResult(val adverts: List<GeoHelper>, val pagination: Pagination, val total: Int)
