/*
 * Turns a listing configuration into a flow of listing data. load picks a listing-data interactor
 * that supports the config and feeds it search results or preloaded recommendations. For general
 * and recommendation listings, each result then passes through addListingContent, where the
 * content interactors enrich it in list order. Upstream work runs on the IO dispatcher, and each
 * newer search emission cancels work on the previous one.
 */
package by.zalrezo.re.listing.data.interactor.listing

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.interactor.SearchAdvertsInteractor
import by.zalrezo.re.listing.data.interactor.content.ContentInteractor
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.searchapi.backend.entity.page.NumberPagination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.listing.state.ListingConfig
import app.listing.state.ListingData

class ListingInteractorsFactory(
    private val searchAdvertsInteractor: SearchAdvertsInteractor,
    private val listingAdvertsInteractors: Set<ListingDataInteractor>,
    private val contentInteractors: List<ContentInteractor>,
    private val dispatchersProvider: DispatcherProvider
) {

    /**
     * Content interactors run in list order, and each one sees the data already changed by those
     * before it, so a shouldApply decision can depend on earlier additions. With no interactors,
     * the data comes back unchanged.
     */
    private suspend fun addListingContent(listingData: ListingData, filter: Filter): ListingData {
        return contentInteractors.fold(listingData) { accumulator, contentInteractor ->
            if (contentInteractor.shouldApply(accumulator, filter)) {
                contentInteractor.applyContent(accumulator, filter)
            } else accumulator
        }
    }

    fun load(
        listingConfig: ListingConfig,
        filter: Filter,
        currentListingData: List<ListingItem>
    ): Flow<ListingData> {
        // The choice follows the set's iteration order. If no interactor supports the config, the
        // flow completes without emitting anything.
        val listingAdvertsInteractor = listingAdvertsInteractors.firstOrNull { it.supports(listingConfig) }
            ?: return emptyFlow()

        // The when is an expression, so the compiler requires every ListingConfig subtype to be
        // handled here.
        return when (listingConfig) {
            is ListingConfig.GeneralConfig -> {
                // flatMapLatest cancels collection of the previous getListingData flow as soon as
                // the search emits a newer result.
                searchAdvertsInteractor
                    .searchAdverts(listingConfig.page, listingConfig.isNewGoodsTabSelected, listingConfig.listingSearchType)
                    .flatMapLatest { listingAdvertsInteractor.getListingData(listingConfig, filter, it, currentListingData).map { addListingContent(it, filter) } }
                    .flowOn(dispatchersProvider.io)
            }
            is ListingConfig.QueryConfig -> {
                // Unlike the other branches, query results get no extra listing content; errors
                // are not caught here, so they reach the collector.
                searchAdvertsInteractor
                    .searchAdvertsByQuery(listingConfig.page, listingConfig.query)
                    .flatMapLatest { listingAdvertsInteractor.getListingData(listingConfig, filter, it, currentListingData) }
                    .flowOn(dispatchersProvider.io)

            }
            is ListingConfig.RecommendationsConfig -> {
                // flowOf emits once, so this branch runs no search and builds listing data only
                // from the recommendations held in the config.
                flowOf(listingConfig.recommendations)
                    .flatMapLatest {
                        // The preloaded recommendations are served as a single page
                        val data = AdvertsInteractor.AdvertsData(it, NumberPagination(1, it.size, 1, it.size), it.size)
                        listingAdvertsInteractor.getListingData(listingConfig, filter, data, currentListingData).map { addListingContent(it, filter) }
                    }
                    .flowOn(dispatchersProvider.io)
            }
        }
    }

}
