/*
 * Closed set of intents for the sessions screen, each a stateless singleton ViewAction.
 */
package brarenia

import mvi.ViewAction

sealed class BrareNiaAction : ViewAction() {

	data object LoadSessions : BrareNiaAction()

	data object FinishSessions : BrareNiaAction()

	data object TrackFinishAllSessionsClicked : BrareNiaAction()

	data object OnBackButtonClicked : BrareNiaAction()
}
