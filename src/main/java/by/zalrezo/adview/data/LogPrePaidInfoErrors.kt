/*
 * Guards a precalculation-result flow: an upstream exception is handed to ErrorLogger, and no
 * further results are emitted after it.
 */
package by.zalrezo.adview.data

import by.zalrezo.adview.data.interactor.PreCalculateInteractor
import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun Flow<PreCalculateInteractor.PrecalculateResult>.logPrePaidInfoErrors(): Flow<PreCalculateInteractor.PrecalculateResult> {
    return catch { ErrorLogger.logError(it) }
}
