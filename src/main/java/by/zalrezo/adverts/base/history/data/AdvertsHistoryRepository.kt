/*
 * Keeps a history of viewed adverts, whose ids and list times live in local storage, and turns up
 * to HISTORY_SIZE of those ids into display models through the search repository. While building
 * that list, getAdverts prunes storage of ids whose advert came back with a newer list time than
 * the stored one, and of ids the backend did not return. markWatched is the only path that emits
 * on the change flow; removals through getAdverts or removeFromHistory emit nothing.
 */
package by.zalrezo.adverts.base.history.data

import analytics7.advertToAnalytics
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.searchapi.backend.entity.Advert
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import result.Result2

/**
 * Repository of the viewed adverts history, backed by local storage, that also emits change events.
 */
class AdvertsHistoryRepository(
	private val searchRepository: DefaultSearchRepository,
	private val localStorage: AdvertsHistoryLocalStorage,
	private val dispatchers: DispatcherProvider,
	private val converter: ListingAdvert.Converter
) {
	/**
	 * Created with no replay or extra buffer, so emit waits for current subscribers to take the
	 * event, and an event emitted while nobody collects is lost.
	 */
	private val changeEvents = MutableSharedFlow<ChangeEvent>()
	private val changeEventsFlow: SharedFlow<ChangeEvent> = changeEvents.asSharedFlow()

	data class ChangeEvent(val advertId: Long)

	fun getChanges(): SharedFlow<ChangeEvent> = changeEventsFlow

	suspend fun getHistoryIds(): List<Long> {
		return localStorage.getAllAdvertIds()
	}

	suspend fun getWatchedTime(advertId: Long): Long {
		return localStorage.getAdvertListTime(advertId)
	}

	/**
	 * Returns history adverts ordered as their ids are stored in the history.
	 */
	@Suppress("ReturnCount")
	suspend fun getAdverts(searchId: String): Result2<List<AdvertHistory>> {
		var historyAdvertIds = localStorage.getAllAdvertIds()

		if (historyAdvertIds.isEmpty()) {
			return Result2.success(emptyList())
		}
		// Only the first 30 stored ids are fetched and pruned; ids past that index stay in storage
		// untouched.
		if (historyAdvertIds.size > HISTORY_SIZE) {
			historyAdvertIds = historyAdvertIds.subList(0, HISTORY_SIZE)
		}

		val historyAdvertsResult = withContext(dispatchers.io) {
			result {
				// All ids go in one request as a comma-joined list, so ids 5 and 9 give
				// "v.or:5,9".
				val searchParams = mapOf("aid" to "v.or:${historyAdvertIds.joinToString(separator = ",")}")
				searchRepository.getAdverts(
					params = searchParams,
					searchId = searchId,
				)
			}
		}
		// A failed fetch returns its own exception; a result holding neither a value nor an
		// exception becomes an IllegalStateException.
		val advertsResult = historyAdvertsResult.getOrNull()
			?: return Result2.failure(
				historyAdvertsResult.exceptionOrNull()
					?: IllegalStateException("Data must be returned from SearchRepository")
			)

		return withContext(dispatchers.io) {
			/**
			 * AdvertHistory list must contain advert IDs in same order and must contain only non-watched items
			 */
			val watchedIds: MutableList<Long> = mutableListOf()
			val unwatchedAdverts: MutableList<Advert> = mutableListOf()

			advertsResult.adverts.forEach { advert ->
				val watchedAdvertTime = localStorage.getAdvertListTime(advert.id)
				// A stored time of 0 never counts as watched. With a stored time of 100 and a
				// backend list time of 150, the id goes to watchedIds and leaves the result. A
				// stored time of 0 or 200 keeps the advert.
				if (advert.listTimeTimestamp > watchedAdvertTime && watchedAdvertTime != 0L) {
					watchedIds.add(advert.id)
				} else {
					unwatchedAdverts.add(advert)
				}
			}

			val historyAdverts = unwatchedAdverts.map { advert ->
				AdvertHistory(
					listingAdvert = converter.fromAdvert(advert, false),
					analyticsAdvert = advert.advertToAnalytics(
						null,
						adsLocation = AnalyticsAdvert.AdsLocation.VIEWED_EARLIER
					)
				)
			}

			// Restores the stored id order rather than relying on the backend's order, and drops
			// adverts whose id is not among the capped ids.
			val result = orderByHistoryIds(historyAdvertIds, historyAdverts)
			localStorage.removeWatched(watchedIds)

			// Watched ids are also absent from result, so they reach removeWatched a second time
			// here.
			deleteUnreturnedIds(historyAdvertIds, result.map { it.listingAdvert.advertId })

			Result2.success(result)
		}
	}

	suspend fun isEmpty() = localStorage.getAllAdvertIds().isEmpty()

	suspend fun markWatched(advertId: Long, listTime: Long) {
		withContext(dispatchers.io) {
			localStorage.markWatched(advertId, listTime)
			emitChange(advertId)
		}
	}

	/**
	 * If backend didn't return adverts with some ids, we have to delete such ids from history list.
	 */
	private suspend fun deleteUnreturnedIds(originalListOfIds: List<Long>, returnedListOfIds: List<Long>) {
		val unreturnedIds = mutableListOf<Long>()
		originalListOfIds.forEach { id -> if (id !in returnedListOfIds) unreturnedIds.add(id) }
		localStorage.removeWatched(unreturnedIds)
	}

	suspend fun removeFromHistory(adIds: List<Long>) {
		return localStorage.removeWatched(adIds)
	}

	private fun orderByHistoryIds(
		historyAdvertIdsFromLocalStorage: List<Long>,
		resultAdverts: List<AdvertHistory>
	): List<AdvertHistory> {
		val result = mutableListOf<AdvertHistory>()
		historyAdvertIdsFromLocalStorage.forEach { id ->
			for (advert in resultAdverts) {
				if (advert.listingAdvert.advertId == id) {
					result.add(advert)
					break
				}
			}
		}
		return result
	}

	private suspend fun emitChange(advertId: Long) {
		changeEvents.emit(ChangeEvent(advertId))
	}

	companion object {
		private const val HISTORY_SIZE = 30
	}
}
