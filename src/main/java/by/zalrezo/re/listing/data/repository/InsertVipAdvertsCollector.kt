/*
 * Lays out listing slots for each upstream advert list. For each slot it asks positionBuilder what
 * belongs at the absolute position, then either appends the next upstream advert or invokes the
 * CollectFirstAdvert helper. Afterwards it emits the whole shared itemsList.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.re.listing.ui.data.ListingItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import banner.placement.Position
import banner.placement.PositionListBuilder

/**
 * Collector behind [InsertVipAdvertsFlow]; fills [itemsList] at the positions given by
 * [positionBuilder] while [counter] is positive.
 */
internal class InsertVipAdvertsCollector<T>(
    private val collector: FlowCollector<List<ListingItem>>,
    private val counter: Ref.IntRef,
    private val positionBuilder: PositionListBuilder,
    private val idx: Ref.IntRef,
    private val ind: Int,
    private val itemsList: MutableList<ListingItem>,
    private val vipAdverts: MutableList<ListingItem.AdvertItem>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val it = value as List<ListingItem.AdvertItem>
        val `insertVipAdverts$inc` =
            CollectFirstAdvert(
                vipAdverts,
                itemsList,
                counter
            )
        var advertIndex = 0
        run {
            // The loop ends only when counter drops to zero or below, and nothing in this method
            // changes it directly. Counter is shared with the CollectFirstAdvert helper built just
            // above.
            while (counter.element > 0) {
                // Positions are 1-based offsets shifted by ind: with idx at 0 and ind at 10, the
                // first slot requested is 11. Idx advances once per slot and stays advanced for
                // later emissions.
                val position = positionBuilder.getPosition(idx.element + 1 + ind)
                if (position is Position.EmptyItem) {
                    `insertVipAdverts$inc`.invoke()
                } else if (position is Position.LoaderItem) {
                    // advertIndex moves on for every loader slot, even after the upstream list has
                    // run out. Upstream adverts therefore fill loader slots in order and are never
                    // reused.
                    val nextAdvertIndex = advertIndex + 1
                    val element = it.getOrNull(advertIndex)
                    if (element != null) {
                        itemsList.add(element)
                    } else {
                        `insertVipAdverts$inc`.invoke()
                    }
                    advertIndex = nextAdvertIndex
                } else {
                    `insertVipAdverts$inc`.invoke()
                }
                idx.element++
            }
        }
        // itemsList itself is emitted, not a copy.
        collector.emit(itemsList)
    }
}
