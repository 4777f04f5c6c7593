/*
 * A cold Flow that feeds each upstream advert list to an InsertVipAdvertsCollector and forwards
 * the item lists it emits. The counter and index IntRefs, itemsList and vipAdverts are passed by
 * reference, so slot positions and filled items carry over between emissions and between collect
 * calls.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.re.listing.ui.data.ListingItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import banner.placement.PositionListBuilder

/**
 * `map` step of ListingRepository.insertVipAdverts that places the upstream adverts.
 */
internal class InsertVipAdvertsFlow(
    private val upstream: Flow<List<ListingItem.AdvertItem>>,
    private val counter: Ref.IntRef,
    private val positionBuilder: PositionListBuilder,
    private val index: Ref.IntRef,
    private val ind: Int,
    private val itemsList: MutableList<ListingItem>,
    private val vipAdverts: MutableList<ListingItem.AdvertItem>,
) : Flow<List<@UnsafeVariance ListingItem>> {
    override suspend fun collect(collector: FlowCollector<List<ListingItem>>) {
        // The stored index becomes the collector's idx, and ind is the fixed offset added to it
        // for every position lookup.
        upstream.collect(
            InsertVipAdvertsCollector(
                collector,
                counter,
                positionBuilder,
                index,
                ind,
                itemsList,
                vipAdverts
            )
        )
    }
}
