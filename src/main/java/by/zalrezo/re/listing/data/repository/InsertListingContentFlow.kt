/*
 * A cold Flow that passes each advert list from its upstream to an InsertListingContentCollector,
 * along with all stored state, and forwards that collector's item lists downstream. Several
 * arguments are mutable and shared by reference: the counter and index IntRefs, newItems,
 * previousItems and vipAdverts. Any changes made to them through the collector therefore stay
 * visible to the caller and to later collect calls.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import banner.placement.PositionListBuilder

/**
 * `map` step of ListingRepository.insertListingContent that builds the listing items.
 */
internal class InsertListingContentFlow(
    private val upstream: Flow<List<ListingItem.AdvertItem>>,
    private val counter: Ref.IntRef,
    private val previousData: Pair<ListingSearchType, AdvertsInteractor.AdvertsData?>?,
    private val newItems: MutableList<ListingItem.AdvertItem>,
    private val positionBuilder: PositionListBuilder,
    private val index: Ref.IntRef,
    private val previousItemsCount: Int,
    private val repository: ListingRepository,
    private val previousItems: MutableList<ListingItem>,
    private val filter: Filter,
    private val isFirstPage: Boolean,
    private val data: AdvertsInteractor.AdvertsData,
    private val listingSearchType: ListingSearchType,
    private val vipAdverts: MutableList<ListingItem.AdvertItem>?,
) : Flow<List<@UnsafeVariance ListingItem>> {
    override suspend fun collect(collector: FlowCollector<List<ListingItem>>) {
        // The argument order must follow the collector's constructor. The two IntRef parameters,
        // counter and index, share a type, as do several of the lists, so swapping them would
        // still compile.
        upstream.collect(
            InsertListingContentCollector(
                collector,
                counter,
                previousData,
                newItems,
                positionBuilder,
                index,
                previousItemsCount,
                repository,
                previousItems,
                filter,
                isFirstPage,
                data,
                listingSearchType,
                vipAdverts
            )
        )
    }
}
