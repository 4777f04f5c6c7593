package by.zalrezo.newdesign.myads.ui.ads

import iw0.a_2

/**
 * Paid-slot failures use the same a_2.a.c route as free-slot failures.
 */
internal fun handlePutAdInPaidSlotError(e: Throwable) = a_2.a.c(e)
