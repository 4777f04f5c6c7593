/*
 * Fills listing slots from the position builder when loader adverts arrive, putting a regular
 * advert, a loader advert, a banner or multiregion content in each, then emits the items list.
 * remaining and iteration are shared IntRef holders, so the slot index carries over between
 * emissions. Regular adverts come through CollectAdvertsAction, which shares items and remaining
 * with this class.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import banner.placement.Position
import banner.placement.PositionListBuilder
import java.util.UUID

class InsertListingContentCollector(
    private val collector: FlowCollector<List<ListingItem>>,
    private val remaining: Ref.IntRef,
    private val pair: Pair<ListingSearchType, AdvertsInteractor.AdvertsData?>?,
    private val adverts: MutableList<ListingItem.AdvertItem>,
    private val positionBuilder: PositionListBuilder,
    private val iteration: Ref.IntRef,
    private val offset: Int,
    private val repository: ListingRepository,
    private val items: MutableList<ListingItem>,
    private val filter: Filter,
    private val reload: Boolean,
    private val advertsData: AdvertsInteractor.AdvertsData,
    private val searchType: ListingSearchType,
    private val extras: MutableList<ListingItem.AdvertItem>?
) : FlowCollector<List<ListingItem.AdvertItem>> {
    override suspend fun emit(value: List<ListingItem.AdvertItem>) {
        // Counts from the pair's adverts when present, else from adverts.
        remaining.element = (pair?.second?.adverts ?: adverts).size
        val collectAdverts = CollectAdvertsAction(
            adverts = adverts,
            repository = repository,
            items = items,
            remaining = remaining,
            pair = pair,
            filter = filter,
            showPlaceholders = reload,
            fallbackAdverts = extras
        )
        var loaderIndex = 0
        // Inside the loop only collectAdverts receives remaining, so banner, loader and
        // multiregion slots do not bring the loop closer to ending.
        while (remaining.element > 0) {
            // Positions are one-based after the offset: iteration 0 with offset 10 asks for
            // position 11.
            when (val position = positionBuilder.getPosition(iteration.element + 1 + offset)) {
                is Position.EmptyItem -> collectAdverts()
                is Position.LoaderItem -> {
                    // Once value runs out, further loader slots take a regular advert instead.
                    val advertItem = value.getOrNull(loaderIndex++)
                    if (advertItem != null) {
                        val containsMultiregionItem =
                            repository.listingItems?.any { it is ListingItem.MultiregionWidgetItem } ?: false
                        val nodeid = with(repository) { advertItem.analyticData.applyAllBelarusFlag(containsMultiregionItem) }
                        items.add(advertItem.copy(analyticData = nodeid))
                    } else {
                        collectAdverts()
                    }
                }
                is Position.BannerItem -> {
                    // A trailing stories placeholder stays the last item
                    val last = items.lastOrNull()
                    // For [A, Z] with Z the zero placeholder, the banner goes at index 1, giving
                    // [A, banner, Z]; a lone [Z] gets the banner after it.
                    val placement =
                        if ((items.size > 1) && (last is ListingItem.ZeroPlaceholderItem)) items.size - 1
                        else items.size
                    // The label is one past the queried position, e.g. iteration 3 and offset 10
                    // query 14 and label "15".
                    val positionLabel = (iteration.element + 2 + offset).toString()
                    val positionBanner =
                        ListingItem.BannerItem(positionLabel, position.type, position.id, filter.getParentCategoryId(), UUID.randomUUID())
                    items.add(placement, positionBanner)
                }
                is Position.SpacerItem -> {
                    val fetchMultiRegionData = repository.getMultiregionData(filter)
                    if (fetchMultiRegionData != null && fetchMultiRegionData.adverts.isNotEmpty()) {
                        addMultiRegionItems(fetchMultiRegionData)
                    } else {
                        collectAdverts()
                    }
                }
            }
            iteration.element++
        }
        val triple = pair?.first ?: searchType
        // Extra multiregion content is fetched only when the repository says more adverts should
        // load.
        if (repository.shouldLoadMoreAdverts(reload, advertsData, items, triple)) {
            val fetchMultiRegionData = repository.getMultiregionData(filter)
            if (fetchMultiRegionData != null && fetchMultiRegionData.adverts.isNotEmpty()) {
                addMultiRegionItems(fetchMultiRegionData)
            }
        }
        // Emits the same mutable items list, not a copy.
        collector.emit(items)
    }

    private fun addMultiRegionItems(regionResult: MultiRegionRepository.MultiRegionData) {
        // The widget number is one more than the widgets already in the repository listing, e.g. 2
        // existing give 3.
        repository.addMultiRegionItem(regionResult, (repository.listingItems?.count { it is ListingItem.MultiregionWidgetItem } ?: 0) + 1, offset + iteration.element, items)
    }
}
