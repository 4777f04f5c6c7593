/*
 * Logs any error from deleting an advert through Timber at error level.
 */
package by.zalrezo.newdesign.myads.ui.ads

import timber.log.Timber

internal fun handleDeleteAdvertError(e: Throwable) = Timber.e(e)
