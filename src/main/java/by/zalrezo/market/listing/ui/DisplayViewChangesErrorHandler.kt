/*
 * Logs the received throwable through the shared error logger and emits nothing to the collector.
 */
package by.zalrezo.market.listing.ui

import logging.ErrorLogger
import kotlinx.coroutines.flow.FlowCollector

internal class DisplayViewChangesErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<String?>, e: Throwable) {
        ErrorLogger.LoggerInstance.logError(e)
    }
}
