/*
 * Forwards a buy-button error to the shared error logger.
 */
package by.zalrezo.adview.data

import logging.ErrorLogger

internal fun logB2cBuyButtonError(e: Throwable) {
    ErrorLogger.instance.log(e)
}
