package by.zalrezo.filter.ui.search

import logging.ErrorLogger

/**
 * Logs errors from the recommended-category flow.
 */
internal inline fun logRecommendedCategoryError(e: Throwable) {
    // Logs only; nothing is rethrown here, so the caller keeps control.
    ErrorLogger.logError(e)
}
