/*
 * Loads adverts from other regions for the current general filter and maps them into listing
 * advert items with a tab title. loadData reads the first value of the GENERAL filter and builds
 * its query params. It resolves the title from the category, the query and whether a location is
 * selected. It then asks the search repository for adverts, with multi-region flags added. The
 * body is wrapped by result on the io dispatcher and yields a Result2.
 */
package by.zalrezo.re.listing.data.repository

import analytics7.advertToAnalytics
import app.resources.StringProvider
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.filter.Filter
import by.zalrezo.filter.SearchParamsBuilder as FilterQueryComposer
import by.zalrezo.filter.Filters
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.search.DefaultSearchRepository
import kotlinx.coroutines.flow.first
import listing.mapping.MultiregionTabTitleProvider
import result.Result2

class MultiRegionRepository(private val defaultSearchRepository: DefaultSearchRepository,
                            private val filters: Filters,
                            private val filterQueryComposer: FilterQueryComposer,
                            private val dispatchers: DispatcherProvider,
                            private val resourcesProvider: StringProvider,
                            private val converter: ListingAdvert.Converter,) {
    // Filters for which no multi-region adverts are loaded.
    private fun Filter.isMultiRegionFilter(): Boolean {
        // True for two parent categories, for two categories, or when the filter itself has
        // multi-region enabled.
        return getParentCategoryId() == 1000L ||
                getParentCategoryId() == 25000L ||
                categoryId == 2010L ||
                categoryId == 2060L ||
                isMultiRegionEnabled
    }

    suspend fun loadData(
        adsCount: Int,
        isNewGoodsSelected: Boolean,
    ): Result2<MultiRegionData> = result(dispatchers.io) {
        val filter = filters.getFilter("GENERAL").first()
        val queryParams = filterQueryComposer.buildParams(filter)
        val arValue = filter.parameterValues()[Filters.AreaHackConfig.areaHack]
        // A null or empty area value counts as not selected. The region value is checked only when
        // no area is set.
        val isAreaSelected = !(arValue?.isEmpty() ?: true)
        val isLocationSelected = isAreaSelected || run {
            val regionValue = filter.parameterValues()["region"]
            !(regionValue?.isEmpty() ?: true)
        }
        // The title is resolved before the early return, so excluded filters still get a title.
        val title = MultiregionTabTitleProvider.resolveTabTitle(filter.getParentCategoryId(), filter.categoryId, filter.query, resourcesProvider, isLocationSelected)

        // Excluded filters return an empty advert list without any search request.
        if (filter.isMultiRegionFilter()) {
            return@result MultiRegionData(title = title, adverts = emptyList())
        }

        // The selected region moves to "mlr"; the area and region keys are dropped.
        val queryWithMultiFlags = queryParams.toMutableMap().apply {
            put("mle", "1")
            // Without a region, mlr falls back to "0". For example, {q=x, rgn=5, ar=3} becomes
            // {q=x, mle=1, mlr=5}.
            put("mlr", queryParams["rgn"] ?: "0")
        }.filterKeys { it != "ar" && it != "rgn" }
        // adsCount is passed as count. The filter's queryLabel is the search id and later the
        // analytics searchUid.
        val adverts = defaultSearchRepository.getAdverts(
            params = queryWithMultiFlags,
            count = adsCount,
            searchId = filter.queryLabel,
        )
        MultiRegionData(
            title = title,
            adverts = adverts.adverts.map {
                ListingItem.AdvertItem(
                    converter.fromAdvert(
                        advert = it,
                        fromVipAdsApi = false,
                        target = if (isNewGoodsSelected) {
                            ListingAdvert.Converter.Target.LISTING_NEW_GOODS
                        } else {
                            ListingAdvert.Converter.Target.LISTING
                        },
                    ),
                    it.advertToAnalytics(searchUid = filter.queryLabel, adsLocation = AnalyticsAdvert.AdsLocation.LISTING).copy(
                        listingAdsBlockName = "multiregion",
                    ),
                )
            },
        )
    }

    /**
     * Pairs the tab title with the mapped advert items. The list is empty for excluded filters.
     */
    data class MultiRegionData(val title: String, val adverts: List<ListingItem.AdvertItem>)
}
