/*
 * Exposes whether the subscriptions API reports new ads as shared boolean state. While the user is
 * signed in, it polls the API every five minutes; while signed out, it reports false.
 * incrementCounter changes a private counter, and the only effect of that change is to restart
 * polling so a fresh request goes out at once. Sharing runs in the supplied scope, stays active
 * five seconds after the last collector leaves, and starts from false.
 */
package by.zalrezo.subscriptions.repository

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.auth.login.AuthSubscription
import by.zalrezo.subscriptions.backend.SubscriptionsApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

@OptIn(ExperimentalCoroutinesApi::class)
class NewFavoritesEnabledCounterRepository(
    private val subscriptionsApi: SubscriptionsApi,
    dispatchers: DispatcherProvider,
    authSubscription: AuthSubscription,
    coroutineScope: CoroutineScope
)  {
    /**
     * Only changes to this value matter, not the value itself: each change makes combine emit, and
     * flatMapLatest then cancels the running poll loop and starts a new one.
     */
    private val counter = MutableStateFlow(0)

    val newFavoritesEnabled: Flow<Boolean> =
        combine(counter, authSubscription.authorized, ::Pair)
            .flatMapLatest { (_, isSignIn) ->
                if (isSignIn) {
                    getApiNewFavoritesEnabledFlow()
                } else {
                    flowOf(false)
                }
            }
            .flowOn(dispatchers.io)
            .catch { emit(false) }
            .distinctUntilChanged()
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
                initialValue = false
            )

    // Polls the API every five minutes; a failed request counts as false.
    private fun getApiNewFavoritesEnabledFlow(): Flow<Boolean> = flow {
        while (true) {
            subscriptionsApi.isNewAds()
                .onSuccess { emit(it.isNewAds) }
                .onFailure { emit(false) }
            delay(5.minutes)
        }
    }

    fun incrementCounter() {
        // Incrementing rather than setting a fixed value always yields a new value, since
        // MutableStateFlow drops updates equal to its current value.
        counter.update { it + 1 }
    }
}
