/*
 * Loads one more page of login history on the IO dispatcher and appends it to the sessions already
 * held. The caller feeds the returned data back in for the next page, because the cursor in it
 * comes from the repository response.
 */
package by.zalrezo.security.ui.sessions.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.auth.data.AuthRepository
import app.provider.SessionItemMapper
import java.time.Clock
import kotlinx.coroutines.withContext
import security.sessions.BrareNiaData

class BrareNiaGetByCursorUseCase(
    private val authRepository: AuthRepository,
    private val securitySessionFormatter: SessionItemMapper,
    private val clock: Clock,
    private val dispatchersProvider: DispatcherProvider
) {

    /**
     * A repository failure, or an exception from the mapper inside mapCatching, comes back as a
     * failed Result, and the saved data is left as it was.
     */
    suspend operator fun invoke(savedSessionsData: BrareNiaData): Result<BrareNiaData> = withContext(
        context = dispatchersProvider.io
    ) {
        // The first page is requested with the current time as cursor
        val useCaseCursor =
            if (savedSessionsData.cursor == null && savedSessionsData.sessions.isEmpty()) {
                clock.millis()
            } else {
                savedSessionsData.cursor
            }
        authRepository.loginHistory(useCaseCursor).mapCatching { securitySessionEntity ->
            val previousList = savedSessionsData.sessions
            val newList = securitySessionFormatter.toItems(securitySessionEntity.history)
            BrareNiaData(
                sessions = previousList + newList,
                cursor = securitySessionEntity.cursor
            )
        }
    }
}
