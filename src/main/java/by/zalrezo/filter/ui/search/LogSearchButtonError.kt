package by.zalrezo.filter.ui.search

import logging.ErrorLogger

/**
 * Logs errors from the search button flow.
 */
internal inline fun logSearchButtonError(e: Throwable) {
    // Logs only; nothing is rethrown here, so the caller keeps control.
    ErrorLogger.logError(e)
}
