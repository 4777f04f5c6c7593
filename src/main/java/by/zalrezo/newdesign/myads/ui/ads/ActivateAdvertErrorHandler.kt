package by.zalrezo.newdesign.myads.ui.ads

import iw0.a_2

/**
 * Forwards the failure unchanged to a_2.a.c; nothing is caught here.
 */
internal fun handleActivateAdvertError(e: Throwable) = a_2.a.c(e)
