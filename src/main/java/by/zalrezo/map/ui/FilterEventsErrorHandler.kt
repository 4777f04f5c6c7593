/*
 * Callable error sink for filter event streams that logs each throwable through ErrorLogger.
 */
package by.zalrezo.map.ui

import logging.ErrorLogger

class FilterEventsErrorHandler {
    operator fun invoke(error: Throwable) {
        ErrorLogger.logError(error)
    }
}
