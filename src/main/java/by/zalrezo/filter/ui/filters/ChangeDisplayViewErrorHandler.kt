/*
 * Passes any throwable it receives to ErrorLogger.logError, then returns Unit.
 */
package by.zalrezo.filter.ui.filters

import logging.ErrorLogger

@Suppress("detekt:UnusedPrivateMember")
private suspend fun handleChangeDisplayViewError(e: Throwable) {
    ErrorLogger.logError(e)
    Unit
}
