/*
 * Serves VIP adverts in batches from an in-memory buffer, calling AdvertsFetcher only when the
 * buffer holds fewer adverts than requested. Fetched adverts are shuffled with the injected Random
 * and appended. If the buffer is still short, padding fills it to the requested count, provided
 * the buffer is not empty. The buffer and pagination persist across calls until reset clears both.
 */
package by.zalrezo.re.listing.vip

import by.zalrezo.re.listing.data.interactor.AdvertsFetcher
import by.zalrezo.re.listing.ui.data.ListingItem.AdvertItem
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import paging.Pagination
import java.util.UUID

class ListingVipProvider(
    private val getVipInteractor: AdvertsFetcher,
    private val random: Random
) {
    /**
     * Holds the last pagination only when it reports a next page, otherwise null.
     */
    private var nextPage: Pagination? = null
    private val adverts: MutableList<AdvertItem> = mutableListOf()

    fun getVipAdverts(count: Int) = flow {
        emit(nextVipAdverts(count).toList())
    }

    fun getVipAdvertsByParams(count: Int, params: Map<String, String>) = flow {
        // Refills only when the buffer is short: with count 5 and 2 buffered adverts, the fetched
        // adverts are appended and the buffer is padded to at least 5 before taking.
        if (count > adverts.size) {
            val result = getVipInteractor.fetchAdvertsWithParams(count, params)
            nextPage = if (result.pagination.nextPage != null) result.pagination else null
            adverts.addAll(result.adverts.shuffled(random))

            padAdverts(count, adverts)
        }
        emit(takeAdverts(count).asFlow().toList())
    }

    private suspend fun nextVipAdverts(count: Int): Flow<AdvertItem> {
        if (count > adverts.size) {
            val result = getVipInteractor.fetchAdverts()
            nextPage = if (result.pagination.nextPage != null) result.pagination else null
            adverts.addAll(result.adverts.shuffled(random))

            padAdverts(count, adverts)
        }
        return takeAdverts(count).asFlow()
    }

    fun reset() {
        nextPage = null
        adverts.clear()
    }

    /**
     * Returns the first min(count, size) adverts and removes them from the buffer, so with count 5
     * and 3 buffered it returns 3 and leaves the buffer empty.
     */
    private fun takeAdverts(count: Int): List<AdvertItem> {
        if (adverts.isEmpty()) return emptyList()

        val size = if (count > adverts.size) adverts.size else count
        val take = adverts.take(size)
        adverts.removeAll(take)

        return take
    }

    // Fills the list up to needCount with random copies of the cached adverts, each under a fresh id.
    private fun padAdverts(needCount: Int, adverts: MutableList<AdvertItem>) {
        if (adverts.isNotEmpty()) {
            val toDoNum = needCount - adverts.size
            // A snapshot, so padding copies only the adverts present before padding and never the
            // copies it adds.
            val prefetchCached = ArrayList(adverts)
            if (toDoNum > 0) {
                repeat(toDoNum) {
                    // Content and design data both come from the same picked advert.
                    val picked = prefetchCached.random(random)
                    adverts.add(
                        picked.copy(
                            designData = picked.designData.copy(
                                uid = UUID.randomUUID().toString()
                            )
                        )
                    )
                }
            }
        }
    }

    companion object {
        const val PAGE_CAPACITY = 8
        val VIP_COUNTS = listOf(5, 20, 40)
        val ALT_VIP_COUNTS = listOf(7, 27, 59)
    }
}
