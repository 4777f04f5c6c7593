package app.vas2

import by.zalrezo.mediator.api.vas.VasInfo

/**
 * One-off events of the VAS screen, passed up to the graph and then to the caller. The graph keeps
 * ShowVasInfo for itself (it opens the payments for that service); every other event reaches the
 * caller.
 */
interface VasEvent {

    /**
     * The chosen service is confirmed and its payment should be shown.
     */
    data class ShowVasInfo(val vasInfo: VasInfo) : VasEvent

    /**
     * A service was selected in the list, not yet confirmed.
     */
    data class SelectVasInfo(val vasInfo: VasInfo) : VasEvent

    data object Dismiss : VasEvent

    data object Finished : VasEvent

    data object Ignored : VasEvent
}
