/*
 * Forwards a buy-with-this-product error to the shared error logger.
 */
package by.zalrezo.adview.data

import logging.ErrorLogger

internal fun logBuyWithThisProductError(e: Throwable) {
    ErrorLogger.instance.log(e)
}
