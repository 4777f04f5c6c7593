/*
 * Logs any error from prolonging an advert through Timber at error level.
 */
package by.zalrezo.newdesign.myads.ui.ads

import timber.log.Timber

internal fun handleProlongAdvertError(e: Throwable) = Timber.e(e)
