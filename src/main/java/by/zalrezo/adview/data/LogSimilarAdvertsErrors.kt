/*
 * Logs upstream exceptions from a similar-adverts result flow through ErrorLogger instead of
 * passing them on to the collector.
 */
package by.zalrezo.adview.data

import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository
import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun Flow<SimilarAdvertsRepository.Result>.logSimilarAdvertsErrors(): Flow<SimilarAdvertsRepository.Result> {
    return catch { ErrorLogger.logError(it) }
}
