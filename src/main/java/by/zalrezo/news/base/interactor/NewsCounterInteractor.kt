package by.zalrezo.news.base.interactor

import by.zalrezo.news.base.backend.NewsApi as NewsCounterApi
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.time.Duration.Companion.minutes

/**
 * Unread news counter: startFetchingCounters counts the unread news of the first page (as
 * by.zalrezo.counters.data.NewsCounterRepository does) and hands the count to the listener, then
 * polls again every minute (as CountersRepository does) until the calling coroutine is cancelled.
 */
class NewsCounterInteractor private constructor(
    private val api: NewsCounterApi,
    private val dispatchers: DispatchersProvider
) {

    private var onCounterUpdated: ((Int) -> Unit)? = null

    /** Replaces the listener; null stops the updates. */
    fun setOnCounterUpdatedListener(listener: ((Int) -> Unit)?) {
        onCounterUpdated = listener
    }

    suspend fun startFetchingCounters() {
        while (true) {
            try {
                val counter = withContext(dispatchers.io) {
                    api.getNews().data?.newsNotifications?.count { !it.isRead } ?: 0
                }
                onCounterUpdated?.invoke(counter)
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                Timber.e(e)
            }
            delay(1.minutes)
        }
    }

    companion object {
        fun get(newsCounterApi: NewsCounterApi, dispatchers: DispatchersProvider): NewsCounterInteractor =
            NewsCounterInteractor(newsCounterApi, dispatchers)
    }
}
