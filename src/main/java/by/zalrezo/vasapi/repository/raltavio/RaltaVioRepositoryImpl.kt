/*
 * Adapts RaltaVioApi to the repository, running each call on the IO dispatcher and mapping
 * statuses between the enum and lowercase strings.
 */
package by.zalrezo.vasapi.repository.raltavio

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.vasapi.model.RaltaVioStatus
import by.zalrezo.vasapi.smartbumpapi.RaltaVioApi
import by.zalrezo.vasapi.smartbumpapi.entities.RaltaVioBody
import kotlinx.coroutines.withContext

internal class RaltaVioRepositoryImpl(
    private val raltaVioApi: RaltaVioApi,
    private val dispatcher: DispatcherProvider
) : RaltaVioRepository {

    override suspend fun toggleRaltaVioStatus(status: RaltaVioStatus): Result<RaltaVioStatus> {
        return withContext(dispatcher.io) {
            try {
                val body = RaltaVioBody(status.toString().lowercase())
                // The reply is uppercased so valueOf can match a constant, and an unrecognized
                // status makes mapCatching return a failure instead of throwing.
                raltaVioApi.setRaltaVioStatus(body)
                    .mapCatching { RaltaVioStatus.valueOf(it.status.uppercase()) }

            } catch (e: Throwable) {
                // Catches anything thrown while building the body or calling the API, so callers
                // get a failed Result.
                Result.failure(e)
            }
        }
    }

    override suspend fun getRaltaVioStatus(): Result<RaltaVioStatus> {
        return withContext(dispatcher.io) {
            raltaVioApi.getRaltaVioStatus()
                .mapCatching { RaltaVioStatus.valueOf(it.status.uppercase()) }
        }
    }
}
