/*
 * Hands any error to ErrorLogger.logException; nothing else happens with it.
 */
package by.zalrezo.re.listing.ui

import logging.ErrorLogger

internal fun ListingContentVM.logTourPromoError(error: Throwable) {
    ErrorLogger.logException(error)
}
