/*
 * Turns each listing value into a pair of that value and optional split-tab data for the
 * downstream collector. When tabs apply, two advert counts built from the filter's query
 * parameters are fetched one after the other and packed into a SplitTabs item. Otherwise the tab
 * part is null.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.FlowCollector
import app.search.isCompanyAdFilter
import app.listing.state.ListingData

internal class SplitTabsCollector(
    private val collector: FlowCollector<Pair<ListingData, ListingItem.SplitTabs?>>,
    private val repository: ListingRepository,
    private val filter: Filter,
    private val searchType: ListingSearchType,
) : FlowCollector<ListingData> {
    override suspend fun emit(value: ListingData) {
        val result = when {
            !repository.shouldAddSplitTabs(filter) -> value to null
            else -> {
                val queryParams = repository.filterQueryComposer.buildParams(filter).toMutableMap()

                // These keys are removed before the two copies below are made, so both counts drop
                // them for these two search types.
                if (searchType == ListingSearchType.LOW_ADVERTS || searchType == ListingSearchType.IGNORE_LOCATION) {
                    queryParams.remove("rgn")
                    queryParams.remove("ar")
                }

                // Two counts are requested: one for each tab.
                val compactParams = queryParams.toMutableMap()

                // Only for a filter that is not a company-ad filter are these two keys added, and
                // only to the compact request. A company-ad filter sends the params as built.
                if (!filter.isCompanyAdFilter()) {
                    compactParams["cnd"] = "2"
                    compactParams["cmp"] = "1"
                }

                val compactCount = repository.searchRepository.getAdvertsCount(
                    params = compactParams,
                    searchId = filter.queryLabel,
                )

                val largeParams = queryParams.toMutableMap()

                // The large request strips these three keys only for a company-ad filter.
                // Otherwise it sends the shared params unchanged.
                if (filter.isCompanyAdFilter()) {
                    largeParams.remove("cnd")
                    largeParams.remove("cmp")
                    largeParams.remove("b2c")
                }

                val largeCount = repository.searchRepository.getAdvertsCount(
                    params = largeParams,
                    searchId = filter.queryLabel,
                )

                // The compact count fills newGoodsCount and the large count fills allAdvertsCount.
                value to ListingItem.SplitTabs(
                    isNewGoodsSelected = filter.isCompanyAdFilter(),
                    allAdvertsCount = largeCount,
                    newGoodsCount = compactCount,
                )
            }
        }

        collector.emit(result)
    }
}
