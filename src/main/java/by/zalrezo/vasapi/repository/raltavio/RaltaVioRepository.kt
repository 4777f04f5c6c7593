/*
 * Declares suspending operations to read and toggle a RaltaVioStatus, each returning a Result.
 */
package by.zalrezo.vasapi.repository.raltavio

import by.zalrezo.vasapi.model.RaltaVioStatus

interface RaltaVioRepository {
    suspend fun toggleRaltaVioStatus(status: RaltaVioStatus): Result<RaltaVioStatus>
    suspend fun getRaltaVioStatus(): Result<RaltaVioStatus>
}
