/*
 * Passes the throwable to ErrorLogger.logError and then finishes with Unit.
 */
package by.zalrezo.filter.ui.filters

import logging.ErrorLogger

@Suppress("detekt:UnusedPrivateMember")
private suspend fun handleInitPriceChangesError(e: Throwable) {
    ErrorLogger.logError(e)
    Unit
}
