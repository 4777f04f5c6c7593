/*
 * Applies the same catch-and-log wrapper to a pro similar-adverts flow, whose type matches what
 * similarAdvertsPro returns; upstream errors go to ErrorLogger.
 */
package by.zalrezo.adview.data

import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository
import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun Flow<SimilarAdvertsRepository.Result>.logSimilarAdvertsProErrors(): Flow<SimilarAdvertsRepository.Result> {
    return catch { ErrorLogger.logError(it) }
}
