/*
 * Describes a search as a map of analytics parameters under the "search" key. The companion's
 * fromEvent builds one from a listing view event, turning its display, query origin and suggester
 * type into strings and wrapping value filters as RudderGenericSearchFilter. The parameters getter
 * then writes every field and nests each filter as its own label/values map.
 */
package rudder

import by.zalrezo.analytics.tracker.common.rudder.events.ListingViewEvent
import by.zalrezo.filter.Filter
import json.parameters

data class RudderSearch(
    val id: String,
    val rank: Int? = null,
    val offset: Int? = null,
    val display: String? = null,
    val genericSearchFilters: List<RudderGenericSearchFilter>? = null,
    val suggestionType: String? = null,
    val filterOrigin: String? = null,
    val queryOrigin: String? = null,
    val source: String? = null,
    val blockName: String? = null,
    val totalRank: Int? = null,
    val pageNumber: Int? = null,
) : ParametersSource {

    val key: String
        get() = "search"

    override val parameters: Map<String, Any?>
        get() {
        return parameters {
            put("@id", id)
            put("rank", rank)
            put("offset", offset)
            put("display", display)
            put("suggestionType", suggestionType)
            put("filterOrigin", filterOrigin)
            put("queryOrigin", queryOrigin)
            put("source", source)
            put("block_name", blockName)
            put("page", pageNumber)
            put("total_rank", totalRank)
            // A null filter list is passed on as null rather than as an empty list.
            put(
                "genericSearchFilters",
                genericSearchFilters?.map { filter ->
                    parameters {
                        put("label", filter.label)
                        put("values", filter.values)
                    }
                }
            )
        }
    }

    companion object {

        /**
         * Returns null only for a null event. Otherwise source is fixed to "MainSearch", rank
         * comes from maxRank, and blockName, totalRank and pageNumber stay null.
         */
        fun fromEvent(listingViewEvent: ListingViewEvent?): RudderSearch? {
            listingViewEvent ?: return null

            // A missing searchUid falls back to an empty string because id is non-null.
            val searchId = listingViewEvent.searchUid ?: ""
            val eventDisplay = listingViewEvent.display?.value
            val suggestionType = suggesterLabel(
                searchSuggesterType = listingViewEvent.searchSuggesterType
            )
            val filterOrigin = listingViewEvent.filterOrigin
            val queryOrigin = listingViewEvent.queryOrigin?.value
            // Only Values filters are kept and other FilterValue variants are dropped, so an event
            // without them yields an empty list, not null.
            val filters = listingViewEvent.filterValues
                .filterIsInstance<Filter.FilterValue.Values>()
                .map {
                    RudderGenericSearchFilter(
                        label = it.label,
                        values = it.values
                    )
                }

            return RudderSearch(
                id = searchId,
                rank = listingViewEvent.maxRank,
                offset = listingViewEvent.offset,
                display = eventDisplay,
                genericSearchFilters = filters,
                suggestionType = suggestionType,
                filterOrigin = filterOrigin,
                queryOrigin = queryOrigin,
                source = "MainSearch"
            )
        }

        /**
         * Maps the three known suggester types to readable labels, for example CATEGORY_ONLY to
         * "Category only". A null or any other type gives null.
         */
        fun suggesterLabel(searchSuggesterType: Filter.SearchSuggesterType?): String? {
            searchSuggesterType ?: return null
            return when (searchSuggesterType) {
                Filter.SearchSuggesterType.QUERY_ONLY -> "Query only"
                Filter.SearchSuggesterType.CATEGORY_AND_QUERY -> "Category and query"
                Filter.SearchSuggesterType.CATEGORY_ONLY -> "Category only"
                else -> null
            }
        }
    }
}
