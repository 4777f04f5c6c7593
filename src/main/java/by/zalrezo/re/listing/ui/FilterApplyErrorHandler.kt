/*
 * Logs any throwable through the shared error logger without emitting a fallback FilterApply value
 * to the given collector.
 */
package by.zalrezo.re.listing.ui

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorLogger

class FilterApplyErrorHandler() {
    public suspend operator fun invoke(
        collector: FlowCollector<Filter.FilterApply>,
        e: Throwable
    ) {
        ErrorLogger.LoggerInstance.error(e)
    }
}
