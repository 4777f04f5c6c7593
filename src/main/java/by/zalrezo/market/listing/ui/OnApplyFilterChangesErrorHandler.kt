/*
 * Logs a throwable from the filter-apply stream through the shared error logger and emits no
 * FilterApply.
 */
package by.zalrezo.market.listing.ui

import by.zalrezo.filter.Filter
import logging.ErrorLogger
import kotlinx.coroutines.flow.FlowCollector

internal class OnApplyFilterChangesErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Filter.FilterApply>, e: Throwable) {
        ErrorLogger.LoggerInstance.logError(e)
    }
}
