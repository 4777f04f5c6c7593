/*
 * Merges six counter requests into one shared CountersData state flow, re-polled every minute
 * while it has collectors. The refresh trigger and the auth flag are combined, and each change
 * restarts polling through flatMapLatest, which cancels the previous loop. A signed-out state
 * yields an empty CountersData without any requests. Failures are logged and retried after a
 * minute. stateIn shares the latest value in the injected scope and keeps the upstream alive five
 * seconds after the last subscriber leaves.
 */
package by.zalrezo.counters.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.auth.login.AuthSubscription
import logging.ErrorLogger
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import counters.CountersData

class CountersRepository(
    private val newsCounterRepository: NewsCounterRepository,
    private val ordersCounterRepository: OrdersCounterRepository,
    private val getBalanceAdsUseCase: GetBalanceAdsUseCase,
    private val bookingCounterRepository: BookingCounterRepository,
    private val talkMeCounterRepository: TalkMeCounterRepository,
    dispatchersProvider: DispatcherProvider,
    authSubscription: AuthSubscription,
    coroutineScope: CoroutineScope,
) {

    /**
     * Only changes matter, not the value. StateFlow drops equal assignments, so refresh increments
     * it to force a new emission.
     */
    private val refreshTrigger = MutableStateFlow(0)

    /**
     * Набор счетчиков единым потоком. 1 поток - много получателей
     */
    val countersFlow: Flow<CountersData> =
        combine(
            refreshTrigger,
            authSubscription.authorized
        ) { _, signedIn -> signedIn }
            .flatMapLatest { signedIn ->
                flow {
                    // The first fetch runs immediately on each (re)start, without waiting for the
                    // interval.
                    emit(getCounters(signedIn))
                    // Re-poll the counters every minute while subscribed
                    while (true) {
                        delay(1.minutes)
                        // distinctUntilChanged below drops results equal to the previous emission,
                        // so unchanged polls reach no collector.
                        emit(getCounters(signedIn))
                    }
                }.retryWhen { cause, _ ->
                    ErrorLogger.logError(cause)
                    // Returning true retries without any attempt limit. After the wait, the flow
                    // restarts from its immediate first fetch.
                    delay(1.minutes)
                    true
                }.distinctUntilChanged()
            }
            .flowOn(dispatchersProvider.io)
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.WhileSubscribed(
                    stopTimeoutMillis = 5.seconds.inWholeMilliseconds
                ),
                initialValue = CountersData()
            )

    /**
     * Выполнение параллельных запросов
     */
    private suspend fun getCounters(singedIn: Boolean): CountersData {
        // coroutineScope ties every async child to this call: if one request fails, the others are
        // cancelled and the exception reaches the flow's retryWhen, which logs it and restarts
        // polling after the usual interval.
        return coroutineScope {
            if (!singedIn) {
                // Returns default counters before any async child is started, so no requests are
                // made while signed out.
                return@coroutineScope CountersData()
            }
            val newsDeferred = async { newsCounterRepository.getNewsCounter() }
            val ordersDeferred = async { ordersCounterRepository.getOrdersCounter() }
            val myBookingsDeferred = async { bookingCounterRepository.getMyBookingCounter() }
            val lordBookingsDeferred = async { bookingCounterRepository.getBookingLordCounter() }
            val unreadTalkMeMessagesDeferred =
                async { talkMeCounterRepository.getUnreadMessagesCount() }
            val balanceAndAdsDeferred = async { getBalanceAdsUseCase.getBalanceAdsCounters() }

            // awaitAll returns results in argument order: index 0 is news, 1 orders, 2 my
            // bookings, 3 lord bookings, 4 unread messages.
            val counters = awaitAll(
                newsDeferred,
                ordersDeferred,
                myBookingsDeferred,
                lordBookingsDeferred,
                unreadTalkMeMessagesDeferred
            )
            // Awaited separately because its result has first and second parts rather than a
            // single count.
            val balanceAndAds = balanceAndAdsDeferred.await()

            CountersData(
                newsCount = counters[0],
                ordersCount = counters[1],
                walletCount = balanceAndAds.first,
                adsCount = balanceAndAds.second,
                bookingsCount = counters[2],
                bookingOnlineCount = counters[3],
                supportCount = counters[4]
            )
        }
    }

    /**
     * Going from 3 to 4, combine emits again. flatMapLatest then cancels the current loop, fetches
     * at once and restarts the one-minute timer, but only while the flow is being collected.
     */
    fun refresh() {
        refreshTrigger.update { it + 1 }
    }
}
