/*
 * Logs any error from buying multiple VAS through Timber at error level.
 */
package by.zalrezo.newdesign.myads.ui.ads

import timber.log.Timber

internal fun handleBuyMultipleVasError(e: Throwable) = Timber.e(e)
