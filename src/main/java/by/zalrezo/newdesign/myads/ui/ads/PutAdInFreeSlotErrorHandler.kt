package by.zalrezo.newdesign.myads.ui.ads

import iw0.a_2

/**
 * Free-slot failures use the same a_2.a.c route as paid-slot failures.
 */
internal fun handlePutAdInFreeSlotError(e: Throwable) = a_2.a.c(e)
