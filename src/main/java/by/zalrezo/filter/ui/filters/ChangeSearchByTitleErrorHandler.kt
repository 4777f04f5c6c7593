/*
 * Hands the given throwable to ErrorLogger.logError and returns Unit.
 */
package by.zalrezo.filter.ui.filters

import logging.ErrorLogger

@Suppress("detekt:UnusedPrivateMember")
private suspend fun handleChangeSearchByTitleError(e: Throwable) {
    ErrorLogger.logError(e)
    Unit
}
