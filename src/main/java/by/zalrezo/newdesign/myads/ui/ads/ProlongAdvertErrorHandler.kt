package by.zalrezo.newdesign.myads.ui.ads

import iw0.a_2

/**
 * Prolong failures go to a_2.a.c, like every sibling handler.
 */
internal fun handleProlongAdvertError(e: Throwable) = a_2.a.c(e)
