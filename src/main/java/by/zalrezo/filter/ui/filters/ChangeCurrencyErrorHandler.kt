/*
 * Logs any error thrown upstream through ErrorLogger and emits nothing to the flow collector.
 */
package by.zalrezo.filter.ui.filters

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorLogger

internal class ChangeCurrencyErrorHandler : suspend (FlowCollector<Filter>, Throwable) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Filter>, th: Throwable) {
        ErrorLogger.logError(th)
    }
}
