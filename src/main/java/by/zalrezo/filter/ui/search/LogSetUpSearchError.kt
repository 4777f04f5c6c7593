package by.zalrezo.filter.ui.search

import logging.ErrorLogger

/**
 * Logs errors from the search setup flow.
 */
internal inline fun logSetUpSearchError(e: Throwable) {
    // Logs only; nothing is rethrown here, so the caller keeps control.
    ErrorLogger.logError(e)
}
