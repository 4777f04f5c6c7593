package by.zalrezo.market.listing.data.repository

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal open class FilterRepository2(
    private val filters: Filters,
    private val dispatchers: DispatcherProvider
) {

    /**
     * Both observers read the "ZALREZO_MARKET" filter set; the two literals must stay in step.
     */
    fun observeMarketFilterGroups(): Flow<Filter.FilterApply> = filters.filterApplyEvents("ZALREZO_MARKET")

    fun getFilter(key: String): Filter? = filters.findFilter(key)

    /**
     * Open so that it can be overridden; the filter stream runs on the IO dispatcher.
     */
    open fun observeAllFilters(): Flow<Filter> =
        filters.getFilter("ZALREZO_MARKET").flowOn(dispatchers.io)
}
