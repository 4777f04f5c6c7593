/*
 * Decides on the IO dispatcher whether an advert counts as seen, by comparing its creation time
 * with the stored visit time from the history repository.
 */
package by.zalrezo.adverts.base.history.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import java.time.ZonedDateTime
import kotlinx.coroutines.withContext

class GetSeenAdvertStatusUseCase(
    private val historyRepository: AdvertsHistoryRepository,
    private val dispatchersProvider: DispatcherProvider
) {
    suspend operator fun invoke(advertId: Long, createdDate: ZonedDateTime?): Boolean =
        withContext(dispatchersProvider.io) {
            val addVisitTime = historyRepository.getWatchedTime(advertId)
            // A null creation date becomes 0, so the advert counts as seen even when no visit was
            // stored.
            val adCreatedTime = createdDate?.toInstant()?.toEpochMilli() ?: 0L

            // Created after the last visit: the stored visit is dropped and the advert counts as not seen
            if (adCreatedTime > addVisitTime && adCreatedTime != 0L) {
                historyRepository.removeFromHistory(listOf(advertId))
                false
            } else {
                true
            }
        }
}
