/*
 * Hands any throwable to ErrorLogger.logException; the view model receiver only scopes the call.
 */
package by.zalrezo.re.listing.ui

import logging.ErrorLogger

internal fun ListingContentVM.logChangeListingModeError(e: Throwable) = ErrorLogger.logException(e)
