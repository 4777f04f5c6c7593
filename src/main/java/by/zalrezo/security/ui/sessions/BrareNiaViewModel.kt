/*
 * Turns sessions-screen actions into state changes and one-off navigation events. processAction
 * routes each action to a handler. Loading a page of sessions and finishing all sessions both set
 * a loading flag, call a use case that returns a result, write any error into the state and then
 * clear the flag. State is kept in a MutableStateFlow and changed through copy-based updateState
 * calls. Navigation events go out through an unbuffered Channel.
 */
package by.zalrezo.security.ui.sessions

import security.analytics.SecurityAnalyticsReporter
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.security.data.SecurityFinishSessionsUseCase
import by.zalrezo.security.ui.sessions.data.BrareNiaGetByCursorUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import app.result.valueOrNull
import brarenia.BrareNiaAction
import brarenia.BrareNiaNavigation as BrareNiaEvent
import brarenia.BrareNiaScreenState as BrareNiaState
import sessionevents.SessionEvent
import security.sessions.BrareNiaData

class BrareNiaViewModel(
    private val finishSessionsUseCase: SecurityFinishSessionsUseCase,
    private val getSessionsUseCase: BrareNiaGetByCursorUseCase,
    private val tracker: SecurityAnalyticsReporter,
) : BaseComposeViewModel<BrareNiaState, BrareNiaAction, BrareNiaEvent>() {

    /**
     * Made with the default capacity, so this is a rendezvous channel with no buffer for pending
     * events.
     */
    private val actions: Channel<BrareNiaEvent> = Channel()

    override val eventChannel: Channel<BrareNiaEvent>
        get() = actions

    override val mutableState: MutableStateFlow<BrareNiaState> = MutableStateFlow(BrareNiaState())

    override suspend fun processAction(action: BrareNiaAction) {
        when (action) {
            is BrareNiaAction.FinishSessions -> finishAllSessions()
            is BrareNiaAction.LoadSessions -> loadSessions()
            is BrareNiaAction.OnBackButtonClicked -> navigateBack()
            is BrareNiaAction.TrackFinishAllSessionsClicked -> trackFinishAllClicked()
        }
    }

    private fun navigateBack() {
        sendEvent(BrareNiaEvent.CloseScreen)
    }

    private suspend fun finishAllSessions() {
        // The confirm click is tracked before the request, so it is counted even when finishing
        // fails.
        tracker.trackSecurityEvent(SessionEvent.CloseSessionsOkClick)
        updateState {
            markSessionsFinished()
        }
        // A ZalrezoBackendException becomes the screen error as is. A success with a null value is
        // wrapped with an NullPointerException cause, so that case also ends in an error instead
        // of navigation.
        with(finishSessionsUseCase()) {
            val exception = exceptionOrNull()
            if (exception is ZalrezoBackendException) {
                updateState { withError(exception) }
            } else {
                this.valueOrNull()?.let {
                    sendEvent(BrareNiaEvent.OpenLoginScreen)
                } ?: run {
                    // Any other failure is wrapped so the screen always gets a backend error
                    val error = ZalrezoBackendException(cause = exceptionOrNull() ?: NullPointerException())
                    updateState { withError(error) }
                }
            }
            // actionLoading is cleared on every path, including success after OpenLoginScreen has
            // been sent.
            updateState {
                clearLoading()
            }
        }
    }

    private fun BrareNiaState.withError(e: ZalrezoBackendException) = copy(error = e)

    private fun BrareNiaState.clearLoading() = copy(actionLoading = false)

    private fun BrareNiaState.markSessionsFinished() = copy(actionLoading = true)

    private fun BrareNiaState.setLoading() = copy(
        paginationLoading = true,
        paginationError = false
    )

    private fun BrareNiaState.withSessions(data: BrareNiaData) = copy(
        sessionsData = data
    )

    /**
     * A failure with nothing yet loaded, such as on the first page, shows the full-screen error.
     * If sessions are already shown, only paginationError is set and the list stays.
     */
    private fun BrareNiaState.withSessionsOrError(data: BrareNiaData, e: ZalrezoBackendException) = when {
        data.sessions.isEmpty() -> copy(error = e)
        else -> copy(paginationError = true)
    }

    private fun BrareNiaState.resetState() = copy(paginationLoading = false)

    /**
     * This is public as well as reachable through LoadSessions. Each call asks for the page that
     * follows the current sessionsData.
     */
    suspend fun loadSessions() {

        updateState {
            setLoading()
        }

        // This is read after setLoading, so the snapshot is the data already loaded. The same
        // value decides the error kind if the call fails.
        val sessionsData = mutableState.value.sessionsData

        with(getSessionsUseCase(sessionsData)) {
            val exception = exceptionOrNull()

            if (exception is ZalrezoBackendException) {
                updateState { withSessionsOrError(sessionsData, exception) }
            } else {
                this.valueOrNull()?.let { data ->
                    updateState { withSessions(data) }
                } ?: run {
                    val error = ZalrezoBackendException(cause = exceptionOrNull() ?: NullPointerException())
                    updateState { withSessionsOrError(sessionsData, error) }
                }
            }
        }
        // paginationLoading is reset after both success and failure, so the loading indicator
        // never stays on.
        updateState {
            resetState()
        }
    }

    /**
     * This only records the first click on finish-all. The actual request happens later through
     * FinishSessions, after confirmation.
     */
    fun trackFinishAllClicked() {
        tracker.trackSecurityEvent(SessionEvent.CloseSessionsClick)
    }
}
