/*
 * Callable error sink for region reset failures that logs each throwable through ErrorLogger.
 */
package by.zalrezo.map.ui

import logging.ErrorLogger

class ResetRegionErrorHandler {
    operator fun invoke(error: Throwable) {
        ErrorLogger.logError(error)
    }
}
