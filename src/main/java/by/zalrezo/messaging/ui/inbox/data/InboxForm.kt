/*
 * Keeps the inbox screen's state (conversation items, selected ids, sync state, connection and
 * progress flags) in plain fields and turns it into one ViewState, with a toolbar state, on a
 * replaying shared flow. observe merges three upstream flows: conversation lists, socket state and
 * pagination sync state. Each value updates the matching field and then republishes. The selection
 * and progress methods called from outside also change one field and then publish. setVisibility
 * decides whether a connection event starts pagination.
 */
package by.zalrezo.messaging.ui.inbox.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.messaging.base.backend.websocket.core.WebSocket
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer
import by.zalrezo.messaging.base.data.inbox.InboxSyncState
import by.zalrezo.messaging.ui.inbox.usecase.GetInboxChangesUseCase
import by.zalrezo.messaging.ui.inbox.usecase.WebSocketStateUseCase
import app.messaging.model2.ConversationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Suppress("BooleanPropertyNaming")
class InboxForm(
    private val getInboxChangesUseCase: GetInboxChangesUseCase,
    private val getSocketStateChangesUseCase: WebSocketStateUseCase,
    private val inboxPaginationSyncer: InboxPaginationSyncer,
    private val dispatchersProvider: DispatcherProvider,
) {

    /**
     * replay = 1 with DROP_OLDEST means emit never suspends, and a new collector of state gets the
     * latest ViewState at once.
     */
    private val events =
        MutableSharedFlow<ViewState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val state: SharedFlow<ViewState> = events.asSharedFlow()

    /**
     * null means no list has arrived yet or the state was reset; emitState treats this differently
     * from an empty list.
     */
    private var items: List<InboxItem>? = null
    /**
     * Selection is stored as ids apart from items, so it can be reapplied when a fresh list
     * arrives in observe.
     */
    private var selectedIds: MutableSet<String> = mutableSetOf()

    private var syncState: InboxSyncState? = null
    private var connected: Boolean = false

    private var inProgress: Boolean = false
    private var loading: Boolean = false
    private var paginating: Boolean = false
    /**
     * Only read in observe, to skip connection-driven pagination and publishing while hidden.
     */
    private var visible: Boolean = false

    sealed class ToolbarState {
        object OfflineToolbar : ToolbarState()
        object DefaultToolbar : ToolbarState()
        /**
         * count is selectedIds.size at the moment the toolbar is computed.
         */
        class SelectionToolbar(val count: Int) : ToolbarState()
        object LoadingToolbar : ToolbarState()
    }

    sealed class ViewState(val toolbarState: ToolbarState) {

        class ContentState(
            val items: List<InboxItem>,
            val isInProgress: Boolean,
            val isLoading: Boolean,
            val paginationError: Boolean,
            val syncError: Boolean,
            toolbarState: ToolbarState,
        ) : ViewState(toolbarState)

        class ErrorState(toolbarState: ToolbarState) : ViewState(toolbarState)
        class EmptyState(toolbarState: ToolbarState) : ViewState(toolbarState)
        class NoItemsState(toolbarState: ToolbarState) : ViewState(toolbarState)
    }

    fun setVisibility(visible: Boolean) {
        this.visible = visible
    }

    /**
     * If items is still null, only the id set changes; the next list from observe marks that
     * conversation selected if its localId is present.
     */
    suspend fun selectItem(item: ConversationData) {
        selectedIds.add(item.localId)
        items = items?.map {
            if (it is InboxItem.Conversation && it.data.localId == item.localId) {
                it.copy(isSelected = true)
            } else {
                it
            }
        }

        publishState()
    }

    suspend fun unselectItem(item: ConversationData) {
        selectedIds.remove(item.localId)
        items = items?.map {
            if (it is InboxItem.Conversation && it.data.localId == item.localId) {
                it.copy(isSelected = false)
            } else {
                it
            }
        }

        publishState()
    }

    /**
     * Non-conversation items pass through unchanged; only conversation entries lose the selected
     * flag.
     */
    suspend fun clearSelection() {
        selectedIds.clear()
        items = items?.map {
            if (it is InboxItem.Conversation) {
                it.copy(isSelected = false)
            } else {
                it
            }
        }

        publishState()
    }

    suspend fun startInProgress() {
        inProgress = true
        publishState()
    }

    suspend fun stopInProgress() {
        inProgress = false
        publishState()
    }

    suspend fun startLoading() {
        loading = true
        publishState()
    }

    suspend fun stopLoading() {
        loading = false
        publishState()
    }

    suspend fun startPaginating() {
        paginating = true
        publishState()
    }

    suspend fun stopPaginating() {
        paginating = false
        publishState()
    }

    /**
     * After clearState, syncState and items are both null, so emitState matches no branch and
     * emits nothing; the replay cache keeps the last published state.
     */
    suspend fun resetState() {
        clearState()
        publishState()
    }

    private fun clearState() {
        items = null
        connected = false
        syncState = null
        inProgress = false
        loading = false
        paginating = false
        selectedIds.clear()
    }

    private suspend fun publishState() {
        emitState()
    }

    /**
     * Branches are checked in order and the first match emits and returns; if none matches,
     * content is emitted when items is non-null, otherwise nothing is emitted.
     */
    private suspend fun emitState() {
        when {
            syncState == InboxSyncState.ERROR && items.isNullOrEmpty() -> {
                events.emit(ViewState.ErrorState(computeToolbarState()))
                return
            }
            syncState == InboxSyncState.ERROR && !items.isNullOrEmpty() -> {
                events.emit(
                    ViewState.ContentState(
                        items!!,
                        inProgress,
                        loading,
                        paginationError = false,
                        syncError = true,
                        computeToolbarState()
                    )
                )
                return
            }
            // Loading is forced to false here, whatever the loading flag holds.
            syncState == InboxSyncState.ERROR_PAGINATION -> {
                events.emit(
                    ViewState.ContentState(
                        items!!,
                        inProgress,
                        isLoading = false,
                        paginationError = true,
                        syncError = false,
                        computeToolbarState()
                    )
                )
                return
            }
            // While paginating in progress, an empty finished list is not reported as empty
            (!paginating || !inProgress) && syncState == InboxSyncState.FINISHED && items?.isEmpty() == true -> {
                events.emit(ViewState.EmptyState(computeToolbarState()))
                return
            }
            // Reached with FINISHED when items is null, or when it is empty while both paginating
            // and inProgress are true.
            syncState == InboxSyncState.FINISHED && items.isNullOrEmpty() -> {
                events.emit(ViewState.NoItemsState(computeToolbarState()))
                return
            }
            syncState == InboxSyncState.IN_PROGRESS && !items.isNullOrEmpty() -> {
                events.emit(
                    ViewState.ContentState(
                        items!!,
                        inProgress,
                        loading,
                        paginationError = false,
                        syncError = false,
                        computeToolbarState()
                    )
                )
                return
            }
        }

        items?.let {
            events.emit(
                ViewState.ContentState(
                    it,
                    inProgress,
                    loading,
                    paginationError = false,
                    syncError = false,
                    computeToolbarState()
                )
            )
        }
    }

    /**
     * Priority is selection, then loading, then offline, then default; for example, 2 selected ids
     * while offline gives SelectionToolbar(2).
     */
    private fun computeToolbarState(): ToolbarState {
        if (selectedIds.isNotEmpty()) {
            return ToolbarState.SelectionToolbar(selectedIds.size)
        }

        // Paginating while disconnected falls through to OfflineToolbar.
        if (paginating && connected) {
            return ToolbarState.LoadingToolbar
        }

        if (!connected) {
            return ToolbarState.OfflineToolbar
        }

        return ToolbarState.DefaultToolbar
    }

    /**
     * Each merged value is dispatched by its runtime type on the io dispatcher. Every call
     * launches another collector. An exception in the merge or in the handler stops collection and
     * is turned into an ErrorState.
     */
    fun observe(scope: CoroutineScope) {
        scope.launch(dispatchersProvider.io) {
            merge(
                getInboxChangesUseCase.getConversations(),
                getSocketStateChangesUseCase.getConnectionState(),
                inboxPaginationSyncer.stateFlow
            ).onEach { value ->
                when (value) {
                    is List<*> -> {
                        // Assumes getConversations emits lists of ConversationData; the cast is
                        // unchecked.
                        val data = value as List<ConversationData>

                        // Drops selected ids that are absent from the new list; for example,
                        // selected {a, b} and new data [a, c] leave {a}.
                        val validIds = selectedIds.filter { id ->
                            data.any { it.localId == id }
                        }

                        selectedIds = validIds.toMutableSet()

                        items = data.map {
                            InboxItem.Conversation(selectedIds.contains(it.localId), it)
                        }
                    }
                    is InboxSyncState -> {
                        syncState = value
                        // stopPaginating publishes here, and the publishState at the end of the
                        // handler publishes again, so two states are emitted.
                        if (syncState == InboxSyncState.FINISHED || syncState == InboxSyncState.ERROR) {
                            stopPaginating()
                        }
                    }
                    is WebSocket.State -> {
                        // Any socket state other than CONNECTED counts as offline for the toolbar.
                        connected = value == WebSocket.State.CONNECTED

                        // Connection changes are ignored while the screen is hidden
                        if (!visible) return@onEach

                        // startPaginating publishes with LoadingToolbar before syncConversations
                        // is called.
                        if (connected) {
                            inboxPaginationSyncer.emitStarted()
                            startPaginating()
                            inboxPaginationSyncer.syncConversations()
                        }
                    }
                }

                // Hidden connection events return earlier, so they update connected without
                // publishing.
                publishState()
            }.catch {
                // After this the merged flow is no longer collected until observe is called again.
                events.emit(ViewState.ErrorState(computeToolbarState()))
            }.launchIn(this)
        }
    }
}
