/*
 * Backs the inbox screen by turning the InboxForm state flow into ViewState values in viewState
 * and publishing one-off results in events. UI actions enter through execute. A few are settled
 * locally, and the rest go to the CommandProcessor, whose value results become events. init starts
 * the form, subscribes to its states, logs the page view and confirms authorization before the web
 * socket is opened. Auth events reset the form, and a logout also clears the messaging initializer
 * flag so a later check can connect again.
 */
package by.zalrezo.messaging.ui.inbox

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import auth4.Checkable
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.messaging.base.ZalrezoMessagingInitializer
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.backend.websocket.core.WebSocket
import by.zalrezo.messaging.ui.inbox.data.InboxAction
import by.zalrezo.messaging.ui.inbox.data.InboxForm
import by.zalrezo.messaging.ui.inbox.data.InboxItem
import by.zalrezo.messaging.ui.inbox.usecase.WebSocketStateUseCase
import commands.ActionError
import commands.ActionCommand.CommandResult
import commands.CommandProcessor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.analytics13.ConversationAnalytics
import app.analytics13.ConversationListPageViewEvent

class InboxVM(
    authEvents: AuthEvents,
    private val commandProcessor: CommandProcessor,
    private val inboxForm: InboxForm,

    private val tracker: AnalyticsTracker,
    private val authorizationAndVerificationApi: Checkable,
    private val webSocketApi: MessagingWebSocketApi,

    private val conversationTracker: ConversationAnalytics,
    private val getSocketStateChangesUseCase: WebSocketStateUseCase,
    private val appPreferences: AppPreferences,
    private val zalrezoMessagingInitializer: ZalrezoMessagingInitializer

) : ViewModelWithAuthEvents(authEvents) {

    /**
     * Every variant carries the toolbar state, so the toolbar can be drawn the same way whatever
     * the list shows.
     */
    sealed class ViewState(val toolbarState: InboxForm.ToolbarState) {
        class Error(
            toolbarState: InboxForm.ToolbarState
        ) : ViewState(toolbarState)

        class Empty(toolbarState: InboxForm.ToolbarState) : ViewState(toolbarState)

        class Loading(toolbarState: InboxForm.ToolbarState) : ViewState(toolbarState)

        class Content2(
            toolbarState: InboxForm.ToolbarState,
            val items: List<InboxItem>,
            val isSwipeToRefreshProgress: Boolean,
            val isLoading: Boolean,
            val isPaginationError: Boolean,
            val isSyncError: Boolean
        ) : ViewState(toolbarState) {

            fun hasSearchToolbar(): Boolean {
                return toolbarState is InboxForm.ToolbarState.SelectionToolbar
            }
        }
    }

    /**
     * Starts as Error with the default toolbar and stays there until init subscribes and the form
     * emits its first state.
     */
    val viewState = MutableLiveData<ViewState>(ViewState.Error(InboxForm.ToolbarState.DefaultToolbar))
    /**
     * Receives command results, the unread hint and Unauthorized when authentication is cancelled,
     * each wrapped in a Resource.
     */
    val events: MutableLiveData<Resource<ActionError>> = MutableLiveData()

    fun execute(uiAction: InboxAction) {
        viewModelScope.launch {
            when (uiAction) {
                // UpButton only records an analytics click and returns early, so it never reaches
                // the command processor.
                InboxAction.UpButton -> {
                    conversationTracker.trackRateClick()
                    return@launch
                }

                InboxAction.CloseSnackBar -> {
                    // Closing the snackbar rebuilds Content2 with the same fields and only
                    // isSyncError set to false. In any other state the action does nothing.
                    when (val vs = viewState.value) {
                        is ViewState.Content2 -> {
                            viewState.value = ViewState.Content2(
                                vs.toolbarState,
                                vs.items,
                                vs.isSwipeToRefreshProgress,
                                vs.isLoading,
                                vs.isPaginationError,
                                false
                            )
                        }

                        else -> {
                        }
                    }
                    return@launch
                }

                else -> {
                }
            }

            // The hint is posted first, and the action still falls through to the command
            // processor below.
            if (uiAction == InboxAction.MarkConversationsAsUnread) {
                events.value = Resource(InboxEvent.ShowHint)
            }


            // Only a CommandResultValue produces an event. EmptyResult leaves events untouched.
            val result: CommandResult = commandProcessor.execute(uiAction)
            when (result) {
                is CommandResult.CommandResultValue -> {
                    events.value = Resource(result.value)
                }

                CommandResult.EmptyResult -> {}
            }

        }
    }

    fun setVisible(visible: Boolean) {
        inboxForm.setVisibility(visible)
    }

    /**
     * Maps a form state to a view state and flags whether it counts as empty. For example, a
     * ContentState with zero items gives Content2 with isEmpty true, while NoItemsState gives
     * Loading with isEmpty false.
     */
    private fun showState(state: InboxForm.ViewState) {
        viewModelScope.launch {
            // Only content with no items or the empty state count as empty.
            val (newState, isEmpty) = when (state) {
                is InboxForm.ViewState.ContentState -> {
                    ViewState.Content2(
                        state.toolbarState,
                        state.items,
                        state.isInProgress,
                        state.isLoading,
                        state.paginationError,
                        state.syncError
                    ) to state.items.isEmpty()
                }
                is InboxForm.ViewState.ErrorState -> {
                    ViewState.Error(state.toolbarState) to false
                }

                is InboxForm.ViewState.EmptyState -> {
                    ViewState.Empty(state.toolbarState) to true
                }

                is InboxForm.ViewState.NoItemsState -> ViewState.Loading(state.toolbarState) to false
            }

            // An empty list while authorization is supported but not active: authenticate, then show the state again
            if (authorizationAndVerificationApi.isSupported && !authorizationAndVerificationApi.isActive && isEmpty) {
                // On success the same form state is mapped again, which repeats the authorization
                // check. Cancelling posts Unauthorized.
                authorizationAndVerificationApi.authenticate(
                    onSuccess = { showState(state) },
                    onCancel = { events.value = Resource(ActionError.Unauthorized) }
                )
            }
            // The new state is published whether or not authentication was requested above.
            viewState.value = newState
        }
    }

    /**
     * Each call adds another collector on inboxForm.state, so more than one call per ViewModel
     * would run showState more than once for each state.
     */
    fun init() {
        inboxForm.observe(viewModelScope)

        subscribeFormChanges()
        trackAndResetFirstRun()
        checkLoginAndVerification()
    }

    private fun subscribeFormChanges() {
        inboxForm.state
            .onEach { showState(it) }
            .launchIn(viewModelScope)
    }


    /**
     * The shortcuts flag is reported once and then cleared. A launch from a shortcut therefore
     * logs true on the first page view, and later views log false.
     */
    private fun trackAndResetFirstRun() {
        val fromShortcuts = appPreferences.appLaunchedFromShortcuts
        tracker.track(ConversationListPageViewEvent(fromShortcuts))
        if (fromShortcuts) appPreferences.appLaunchedFromShortcuts = false
    }

    override fun onAuthEvent(state: AuthEvents.Event) {

        // Clearing the initializer on logout lets checkLoginAndVerification pass its initialized
        // check and connect again.
        if (state == AuthEvents.Event.LOGOUT) {
            zalrezoMessagingInitializer.resetInitialized()
        }
        viewModelScope.launch {
            // Every auth event, not only a logout, resets the form state.
            inboxForm.resetState()
        }
    }


    /**
     * After confirmation, only the current connection state is read through first(). For example,
     * a disconnected socket with the initializer not yet initialized triggers connect, while
     * CONNECTING skips it. A cancelled confirmation posts Unauthorized.
     */
    fun checkLoginAndVerification() {
        authorizationAndVerificationApi.confirm(
            onSuccess = {
                viewModelScope.launch {
                    val state = getSocketStateChangesUseCase.getConnectionState().first()
                    // Connect only when the socket is neither connected nor connecting
                    if (state != WebSocket.State.CONNECTED &&
                        state != WebSocket.State.CONNECTING &&
                        !zalrezoMessagingInitializer.initialized
                    ) {
                        webSocketApi.connect()
                    }
                }
            },
            onCancel = { events.value = Resource(ActionError.Unauthorized) }
        )
    }
}
