/*
 * Fetches login history as of the current clock time, maps it to SecuritySession items and keeps
 * at most the first three, all on the IO dispatcher.
 */
package by.zalrezo.security.ui.security.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.auth.data.AuthRepository
import java.time.Clock
import kotlinx.coroutines.withContext
import app.provider.SessionItemMapper
import security.SecuritySession

class SecurityGetLimitedSessionsUseCase(
    private val authRepository: AuthRepository,
    private val securitySessionFormatter: SessionItemMapper,
    private val clock: Clock,
    private val dispatchersProvider: DispatcherProvider,
) {

    suspend operator fun invoke(): Result<List<SecuritySession>> {
        return withContext(dispatchersProvider.io) {
            // A failed history call skips both mapCatching steps, and an exception thrown by
            // toItems becomes a failed Result instead of escaping.
            authRepository.loginHistory(clock.millis())
                .mapCatching { response -> securitySessionFormatter.toItems(response.history) }
                .mapCatching { items -> items.take(COUNT_MAX_LIMITED_ITEMS) }
        }
    }
}

/**
 * take keeps the first three in the mapper's order: a five-item list becomes three, a two-item
 * list passes whole, and an empty list stays empty.
 */
private const val COUNT_MAX_LIMITED_ITEMS = 3
