/*
 * Closed set of switcher actions: two parameterless commands and a status update with an optional
 * retry status.
 */
package app.raltavio

import by.zalrezo.vasapi.model.RaltaVioStatus

sealed interface SwitcherAction {

    data object BuyKufs : SwitcherAction

    data object LoadRaltaVioData : SwitcherAction

    class StatusUpdate(
        val raltaVioStatus: RaltaVioStatus,
        val retryStatus: RaltaVioStatus?
    ) : SwitcherAction
}
