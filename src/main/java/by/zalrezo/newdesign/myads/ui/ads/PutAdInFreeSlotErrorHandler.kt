/*
 * Logs any error from putting an ad in a free slot through Timber.
 */
package by.zalrezo.newdesign.myads.ui.ads

import timber.log.Timber

internal fun handlePutAdInFreeSlotError(e: Throwable) = Timber.e(e)
