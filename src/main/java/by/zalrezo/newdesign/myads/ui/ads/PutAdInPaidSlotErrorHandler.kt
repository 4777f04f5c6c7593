/*
 * Logs any error from putting an ad in a paid slot through Timber.
 */
package by.zalrezo.newdesign.myads.ui.ads

import timber.log.Timber

internal fun handlePutAdInPaidSlotError(e: Throwable) = Timber.e(e)
