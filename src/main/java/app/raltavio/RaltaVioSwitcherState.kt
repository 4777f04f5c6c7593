/*
 * Switcher state; defaults: inactive, no retry status, zero balance, no init error.
 */
package app.raltavio

import by.zalrezo.vasapi.model.RaltaVioStatus

data class RaltaVioSwitcherState(
    val status: RaltaVioStatus = RaltaVioStatus.INACTIVE,
    val retryStatus: RaltaVioStatus? = null,
    val balance: Int = 0,
    val initError: Boolean = false,
)
