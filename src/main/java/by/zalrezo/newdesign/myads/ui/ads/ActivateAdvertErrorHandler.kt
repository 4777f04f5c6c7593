/*
 * Logs any error from activating an advert through Timber at error level.
 */
package by.zalrezo.newdesign.myads.ui.ads

import timber.log.Timber

internal fun handleActivateAdvertError(e: Throwable) = Timber.e(e)
