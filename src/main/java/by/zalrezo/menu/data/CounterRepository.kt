/*
 * Serves the menu's balance and news counters, backed by CounterCache. getCounters fetches the
 * balance from the API on the io dispatcher and falls back to cached values on failure. changes()
 * streams news-counter updates through a relay: the first subscriber registers a listener on
 * NewsCounterInteractor and starts fetching, and once no subscribers remain the listener is
 * removed and fetch jobs are cancelled.
 */
package by.zalrezo.menu.data

import by.zalrezo.menu.backend.CountersApi
import by.zalrezo.news.base.interactor.NewsCounterInteractor
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.doAfterDispose
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import timber.log.Timber

@PerFeature
open class CounterRepository @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
    private val counterCache: CounterCache,
    private val countersApi: CountersApi,
    private val newsCounter: NewsCounterInteractor
) {

    data class CountersResult(val balance: Int, val news: Int)

    private val changesSubject: PublishRelay<CountersResult> = PublishRelay.create()

    private val counterScope = CoroutineScope(SupervisorJob() + dispatchersProvider.io)

    /**
     * The balance comes from the network and is cached, with null stored as 0, but news always
     * comes from the cache, which only the news listener updates. On any exception both values
     * come from the cache, so a failed call still yields a CountersResult rather than an error.
     */
    suspend fun getCounters(): ResultState<CountersResult> {
        return result(dispatchersProvider.io) {
            try {
                val counters = countersApi.getCounters()
                counterCache.balance = counters.balance ?: 0
                CountersResult(counters.balance ?: 0, counterCache.news)
            } catch (e: Exception) {
                Timber.e(e)
                CountersResult(counterCache.balance, counterCache.news)
            }
        }
    }

    /**
     * Setup runs only when the relay has no observers at subscription time, so several subscribers
     * share one listener and one fetch job.
     */
    fun changes(): Observable<CountersResult> =
        changesSubject
            .doOnSubscribe {
                if (!changesSubject.hasObservers()) {
                    setUpEvents()
                }
            }
            .doAfterDispose {
                if (!changesSubject.hasObservers()) {
                    tearDownEvents()
                }
            }
            .doOnNext { Timber.d(it.toString()) }

    private fun setUpEvents() {
        // Each update writes the news count to the cache first, then emits it with the cached
        // balance, so getCounters later returns the same news value.
        newsCounter.setOnCounterUpdatedListener { counter ->
            counterCache.news = counter
            changesSubject.accept(
                CountersResult(
                    balance = counterCache.balance,
                    news = counter
                )
            )
        }

        // Fetching runs in a scope with a SupervisorJob, so one failing child does not cancel the
        // scope for later subscriptions.
        counterScope.launch {
            newsCounter.startFetchingCounters()
        }
    }

    private fun tearDownEvents() {
        // Removing the listener stops updates from reaching the relay after the last subscriber is
        // gone.
        newsCounter.setOnCounterUpdatedListener(null)
        // Only the running jobs are cancelled so the scope can be reused on the next subscription
        counterScope.coroutineContext.cancelChildren()
    }
}
