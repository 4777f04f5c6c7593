/*
 * Logs upstream exceptions from a message-templates flow through ErrorLogger instead of rethrowing
 * them; exceptions thrown inside the collector are not caught here.
 */
package by.zalrezo.adview.data

import by.zalrezo.adview.data.interactor.GetMessageTemplatesInteractor
import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun Flow<GetMessageTemplatesInteractor.TemplatesResult>.logMessageTemplatesErrors(): Flow<GetMessageTemplatesInteractor.TemplatesResult> {
    return catch { ErrorLogger.logError(it) }
}
