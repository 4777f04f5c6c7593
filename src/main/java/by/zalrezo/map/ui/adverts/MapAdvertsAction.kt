/*
 * Defines the closed set of actions for the map adverts screen as ViewAction subtypes, so handlers
 * can match every case exhaustively.
 */
package by.zalrezo.map.ui.adverts

import by.zalrezo.analytics.rudder.events.entity.RudderMap
import mvi.ViewAction

sealed class MapAdvertsAction : ViewAction() {

    data class Init(val advertIds: List<Long>, val searchUid: String, val rudderMap: RudderMap) : MapAdvertsAction()

    data object LoadNextPage : MapAdvertsAction()

    data object Retry : MapAdvertsAction()

    data class PhonesLoadingFinished(val advertId: Long) : MapAdvertsAction()
}
