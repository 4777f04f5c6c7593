/*
 * Upstream errors in a ratings flow are logged through ErrorLogger and are not rethrown by this
 * handler.
 */
package by.zalrezo.adview.data

import by.zalrezo.adview.data.interactor.GetRatingInteractor
import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun Flow<GetRatingInteractor.Rating>.logRatingsErrors(): Flow<GetRatingInteractor.Rating> {
    return catch { ErrorLogger.logError(it) }
}
