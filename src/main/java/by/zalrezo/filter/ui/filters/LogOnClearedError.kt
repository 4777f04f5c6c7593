/*
 * Passes the given throwable unchanged to the shared ErrorLogger instance.
 */
package by.zalrezo.filter.ui.filters

import logging.ErrorLogger

internal fun logOnClearedError(e: Throwable) {
    ErrorLogger.LoggerInstance.log(e)
}
