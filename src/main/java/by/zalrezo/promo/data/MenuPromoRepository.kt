/*
 * Exposes menu promo items as a shared state flow that follows login changes. Blocks are fetched
 * once each time the upstream starts. They are filtered again for every auth state, formatted, and
 * held in coroutineScope while subscribers remain.
 */
package by.zalrezo.promo.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.promo.backend.PromoApi
import by.zalrezo.promo.backend.entities.MenuPromo
import by.zalrezo.re.auth.login.AuthSubscription
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MenuPromoRepository(
    private val promoApi: PromoApi,
    private val authSubscription: AuthSubscription,
    private val menuPromoFormatter: MenuPromoFormatter,
    dispatchersProvider: DispatcherProvider,
    coroutineScope: CoroutineScope,
) {
    val menuPromoFlow: Flow<List<MenuPromoItem>> = flow {
        emit(loadMenuPromo())
    }.flatMapLatest {
        authSubscription.authStates.map { account -> menuPromoFormatter.filterForAccount(it, account) }
    }.distinctUntilChanged().map {
        menuPromoFormatter.format(it)
    }.flowOn(dispatchersProvider.io).catch {
        emit(emptyList())
    }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
        initialValue = emptyList()
    )

    private suspend fun loadMenuPromo(): List<MenuPromo> {
        val result = promoApi.getPromoBlocks()
        // A failed request yields an empty list rather than an error.
        return result.getOrNull() ?: emptyList()
    }
}
