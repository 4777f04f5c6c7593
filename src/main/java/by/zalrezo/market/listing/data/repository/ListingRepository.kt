/*
 * Builds paged advert listings on top of an accumulating item list held in items, which persists
 * across calls until clearItems resets it to null. Each getListing call ensures that list exists,
 * fetches a page from SearchAdvertsInteractor and passes it through applyListingUpdate, which
 * appends the page's items and returns the whole accumulation with the page cursor and total. The
 * filter path also drops adverts already shown, may insert a zero-results placeholder and, on an
 * empty first page, appends adverts from AdvertsHistoryRepository. Without clearItems, a new first
 * page is appended after earlier results.
 */
package by.zalrezo.market.listing.data.repository

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.core.ktx.any
import by.zalrezo.market.listing.R.drawable
import by.zalrezo.market.listing.data.interactor.AdvertsInteractor.Data as AdvertsData
import by.zalrezo.market.listing.data.interactor.SearchAdvertsInteractor
import by.zalrezo.resources.R.string
import by.zalrezo.searchapi.backend.entity.page.CursorPage
import by.zalrezo.searchapi.backend.entity.page.CursorPagination
import app.adverts.listitem.AdvertListItem
import app.adverts.listitem.AdvertListItem.AdvertItem
import app.adverts.listitem.AdvertListItem.RecentAdvertsItem
import app.adverts.listitem.AdvertListItem.ZeroResultsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

public class ListingRepository(
    private val searchAdvertsInteractor: SearchAdvertsInteractor,
    private val advertsHistoryRepository: AdvertsHistoryRepository
) {

    /**
     * Accumulated listing shared by both getListing paths; null means cleared, and each getListing
     * call recreates it as an empty list.
     */
    private var items: MutableList<AdvertListItem>? = null

    fun getListingByFilter(cursorPage: CursorPage?): Flow<Listing> {
        if (items == null) {
            items = mutableListOf()
        }

        // Order matters: filtering reads the accumulation before insertListingContent appends this
        // page, and addRecentAdverts runs after the append, so its item lands at the end.
        return searchAdvertsInteractor.searchAdverts(cursorPage)
            .map { applyAdvertFilter(it) }
            .flatMapLatest { insertListingContent(cursorPage == null, it) }
            .addRecentAdverts(cursorPage)
    }

    /**
     * Unlike the filter path, query results are appended without duplicate filtering, zero-results
     * placeholder or recent adverts.
     */
    fun getListingByQuery(query: Map<String, String>, cursorPage: CursorPage?): Flow<Listing> {
        if (items == null) {
            items = mutableListOf()
        }

        return searchAdvertsInteractor.searchAdvertsByQuery(cursorPage, query)
            .map {
                // The page carries the cursor pagination of the query search result.
                Listing(
                    items = it.adverts,
                    loadedAdverts = it.adverts,
                    page = it.cursorPagination,
                    total = it.total
                ).applyListingUpdate()
            }
    }

    fun clearItems() {
        items = null
    }

    // Drops repeated adverts and those already present in the accumulated listing.
    private fun applyAdvertFilter(advertsData: AdvertsData): AdvertsData {
        // For example, with accumulated non-company adverts A and B and a page of B, C, C (both Cs
        // sharing an advertId), only C survives. While items is null, the == false check fails and
        // every advert is dropped.
        return advertsData.copy(
            adverts = advertsData.adverts.distinctBy { it.designData.advertId }
                .filter { advert -> items?.any { isSameAdvert(advert, it) } == false }
        )
    }

    private fun Flow<Listing>.addRecentAdverts(cursorPage: CursorPage?): Flow<Listing> {
        return onEach { listing ->
            if (cursorPage != null) {
                return@onEach
            }

            if (listing.loadedAdverts.isNotEmpty()) {
                return@onEach
            }

            // A failed result becomes null and adds nothing.
            val recentAdverts = advertsHistoryRepository.getAdverts("").getOrNull()
            if (!recentAdverts.isNullOrEmpty()) {
                // onEach runs before the listing goes downstream, and listing.items is this same
                // list (orEmpty returns it), so the collector already sees the added item.
                items?.add(RecentAdvertsItem(recentAdverts))
            }
        }
    }

    private suspend fun insertListingContent(isFirstPage: Boolean, data: AdvertsData): Flow<Listing> {
        // Local list shadows the items field; it holds only this page's content and is appended to
        // the field in appendListing.
        val items = mutableListOf<AdvertListItem>()
        val loadedAdvert = data.adverts.toMutableList()

        if (loadedAdvert.isEmpty()) {
            // The placeholder appears only on the first page when no advert has been accumulated
            // so far; a later empty page adds nothing.
            if (this@ListingRepository.items?.any { it is AdvertItem } != true && isFirstPage && loadedAdvert.isEmpty()) {
                items.add(
                    ZeroResultsItem(
                        image = drawable.ml_ic_emoji_zeroresults_placeholder_nothing_found,
                        title = string.listing_zero_results_title_not_found,
                        description = string.listing_zero_results_description_not_found
                    )
                )
            }
        }

        return flow {
            items.addAll(data.adverts)
            emit(
                Listing(
                    items = items,
                    loadedAdverts = loadedAdvert,
                    page = data.cursorPagination,
                    total = data.total
                ).applyListingUpdate()
            )
        }.catch {
            // An exception raised while building this listing is replaced by a listing of the same
            // page data, so the collector still receives the page.
            emit(
                Listing(
                    items = items,
                    loadedAdverts = data.adverts,
                    page = data.cursorPagination,
                    total = data.total
                ).applyListingUpdate()
            )
        }
    }

    private fun Listing.applyListingUpdate(): Listing {
        return appendListing(this)
    }

    private fun appendListing(listing: Listing): Listing {
        // A page with neither adverts nor content leaves the accumulation unchanged and just
        // returns it with the new cursor and total.
        if (listing.loadedAdverts.isEmpty() && listing.items.isEmpty()) {
            return Listing(
                items = items.orEmpty(),
                loadedAdverts = listing.loadedAdverts,
                page = listing.page,
                total = listing.total
            )
        }

        // The returned items are the whole accumulation, e.g. a page of 3 items after 20
        // accumulated yields 23.
        items?.addAll(listing.items)
        return Listing(
            items = items.orEmpty(),
            loadedAdverts = listing.loadedAdverts,
            page = listing.page,
            total = listing.total
        )
    }

    private fun isSameAdvert(advert: AdvertItem, it: AdvertListItem): Boolean {
        // Company adverts already in the list never count as duplicates, so they can repeat across
        // pages.
        return it is AdvertItem && !it.designData.isCompany && advert.itemId == it.itemId
    }

    public data class Listing(
        val items: List<AdvertListItem>,
        val loadedAdverts: List<AdvertItem>,
        val page: CursorPagination?,
        val total: Long
    ) {
        public fun isFirstPage(): Boolean {
            // A missing pagination also counts as the first page.
            return page?.prevPage == null
        }
    }

    public companion object
}
