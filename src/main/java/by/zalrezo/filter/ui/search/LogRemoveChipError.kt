package by.zalrezo.filter.ui.search

import logging.ErrorLogger

/**
 * Logs errors from the remove-search-chip flow.
 */
internal inline fun logRemoveChipError(e: Throwable) {
    // Logs only; nothing is rethrown here, so the caller keeps control.
    ErrorLogger.logError(e)
}
