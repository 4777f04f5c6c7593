package by.zalrezo.newdesign.myads.ui.ads

import iw0.a_2

/**
 * Delete failures share the single a_2.a.c path with other actions.
 */
internal fun handleDeleteAdvertError(e: Throwable) = a_2.a.c(e)
