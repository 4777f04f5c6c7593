package by.zalrezo.newdesign.myads.ui.ads

import iw0.a_2

/**
 * Same routing as the other ad error handlers; keep them in step.
 */
internal fun handleBuyMultipleVasError(e: Throwable) = a_2.a.c(e)
