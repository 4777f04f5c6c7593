/*
 * Passes any throwable it receives straight to ErrorLogger.error.
 */
package by.zalrezo.adview.data

import logging.ErrorLogger

internal suspend fun observeBasketErrorHandler(e: Throwable) {
    ErrorLogger.error(e)
}
