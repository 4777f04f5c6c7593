/*
 * Logs any throwable it receives through the shared error logger and never emits to the given
 * collector.
 */
package by.zalrezo.re.listing.ui

import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorLogger

class DisplayViewChangesErrorHandler() {
    public suspend operator fun invoke(
        collector: FlowCollector<*>,
        e: Throwable
    ) {
        ErrorLogger.LoggerInstance.error(e)
    }
}
