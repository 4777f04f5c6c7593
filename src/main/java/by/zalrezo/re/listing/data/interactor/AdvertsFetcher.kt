package by.zalrezo.re.listing.data.interactor

import by.zalrezo.filter.Filters
import by.zalrezo.filter.SearchParamsBuilder

/**
 * Utility class for fetching adverts with or without filters.
 */
class AdvertsFetcher(
    private val advertsInteractor: AdvertsInteractor,
    private val filterQueryComposer: SearchParamsBuilder,
    private val filters: Filters
) {

    /**
     * Builds the query parameters from the default filter.
     * Optionally removes the area from the returned params.
     */
    fun buildQueryParams(withoutArea: Boolean = false): Map<String, String> {
        // If no "GENERAL" filter exists, this returns an empty map and callers fetch with no
        // filter params at all.
        val defaultFilter = filters.findFilter("GENERAL")
            ?: return emptyMap()

        val mapAfterBuild = filterQueryComposer.buildParams(defaultFilter)

        // Copies into a mutable map so the "ar" param can be removed without altering the map
        // returned by buildParams.
        return mapAfterBuild.toMutableMap().also { params ->
            if (withoutArea) params.remove("ar")
        }

    }

    /**
     * Fetch adverts with provided parameters.
     */
    suspend fun fetchAdvertsWithParams(
        count: Int,
        params: Map<String, String>,
    ): AdvertsInteractor.AdvertsData {

        return advertsInteractor.getVipAdverts(
            params = params,
            count = count,
        )
    }

    /**
     * Fetch adverts using query params built from default filter.
     */
    suspend fun fetchAdverts(count: Int = 12): AdvertsInteractor.AdvertsData {
        // Keeps "ar", unlike buildQueryParams(true).
        val queryParams = buildQueryParams(false)

        return advertsInteractor.getVipAdverts(
            params = queryParams,
            count = count
        )
    }
}
