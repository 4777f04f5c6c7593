/*
 * Forwards any Throwable to ErrorLogger.logError without further handling.
 */
package by.zalrezo.solranor.ui.adinsertion

import logging.ErrorLogger

internal suspend fun logChangeTextError(e: Throwable) {
    ErrorLogger.logError(e)
}
