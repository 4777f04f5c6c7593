/*
 * Renders the inbox screen. InboxScreen gets InboxVM from the supplied factory, observes its view
 * state and one-shot events as LiveData, and sends user actions back through execute. It owns two
 * flags, one for the delete-confirmation dialog and one for the mark-as-unread loading overlay,
 * and passes them with the shared list state to InboxScreenContent. InboxScreenContent draws the
 * toolbar and picks a body from the state's subtype. It also asks for more items once scrolling
 * nears the end of the list. Events this screen does not handle itself go to the caller's
 * onAction.
 */
package by.zalrezo.messaging.ui.inbox.compose

import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as colorBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoDialog
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.messaging.ui.conversation.ConversationActivity
import by.zalrezo.messaging.ui.inbox.InboxEvent
import by.zalrezo.messaging.ui.inbox.InboxVM
import by.zalrezo.messaging.ui.inbox.data.InboxForm
import by.zalrezo.messaging.ui.inbox.data.InboxItem
import by.zalrezo.messaging.ui.inbox.data.InboxAction
import by.zalrezo.resources.R
import app.theme2.withAlpha
import commands.ActionError
import viewmodel.HistoryViewModelFactoryState
import designsystem.widgets.loader.ZalrezoLoader
import loader2.LoaderSize
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
public fun InboxScreen(
    viewModelFactoryState: HistoryViewModelFactoryState,
    onHiddenChanged: Boolean,
    visible: Boolean,
    onAction: (action: ActionError) -> Unit,
) {
    val context = LocalContext.current
    val inboxVm: InboxVM =
        viewModel(factory = viewModelFactoryState.factory)
    // The Loading state with the default toolbar is used until the LiveData emits, so the first
    // composition already has a toolbar to draw.
    val inboxData by inboxVm.viewState.observeAsState(
        initial = InboxVM.ViewState.Loading(InboxForm.ToolbarState.DefaultToolbar),
    )
    // This stays null until the first event arrives. Each event is a wrapper that hands out its
    // content only once.
    val action by inboxVm.events.observeAsState()
    // The list state is hoisted here so the ScrollToTop event can move the same list that
    // InboxScreenContent draws.
    val inboxScreenState = rememberLazyListState()
    var showDeleteDialog by remember { mutableStateOf(value = false) }
    val executeAction = inboxVm::execute
    // On the ON_CREATE event, init is called before the InitializeInbox action is executed.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        inboxVm.init()
        inboxVm.execute(InboxAction.InitializeInbox)
    }
    // This is relaunched whenever the flag changes and checks login only when it is false. A
    // change from true to false runs the check, while a change from false to true does nothing.
    LaunchedEffect(
        key1 = onHiddenChanged,
        block = {
            if (!onHiddenChanged) {
                inboxVm.checkLoginAndVerification()
            }
        },
    )
    // This runs on first composition and again on every change, so the view model always holds the
    // latest visibility.
    LaunchedEffect(
        key1 = visible,
        block = {
            inboxVm.setVisible(visible = visible)
        },
    )
    // Remembering the handler keeps the same lambda instance across recompositions. It captures
    // the context from the first composition and opens the conversation by both its server and
    // local ids.
    val conversationClickHandler by remember {
        mutableStateOf<(InboxItem.Conversation) -> Unit>(
            value = {
                context.startActivity(
                    ConversationActivity.newIntent(context, it.data.serverId, it.data.localId),
                )
            },
        )
    }
    var showMarkAsUnreadLoading by remember { mutableStateOf(value = false) }
    // A new event wrapper restarts this block. getContentIfNotHandled returns null for an
    // already-consumed event, so replays return early.
    LaunchedEffect(
        key1 = action,
        block = {
            val event = action?.getContentIfNotHandled() ?: return@LaunchedEffect
            when (event) {
                is InboxEvent.ScrollToTop -> {
                    // The list jumps to the first item without animation.
                    inboxScreenState.scrollToItem(index = 0)
                }

                is InboxEvent.ShowHint -> {
                    // The overlay stays on until a NavigateBack or ExceptionFailure event clears
                    // it.
                    showMarkAsUnreadLoading = true
                }

                is InboxEvent.NavigateBack -> {
                    showMarkAsUnreadLoading = false
                    inboxVm.execute(InboxAction.ClearConversationSelection)
                }

                is ActionError.ExceptionFailure -> {
                    // The failure is forwarded just like the else branch, but the overlay is
                    // hidden first so it does not stay stuck on screen.
                    showMarkAsUnreadLoading = false
                    onAction(event)
                }

                else -> {
                    onAction(event)
                }
            }
        },
    )
    if (showDeleteDialog) {
        // The count comes from the selection toolbar and falls back to 0 when another toolbar is
        // active. The same value chooses the plural form and fills its placeholder.
        val selectedCount: Int =
            (inboxData.toolbarState as? InboxForm.ToolbarState.SelectionToolbar)?.count ?: 0
        // Dismissing and pressing the secondary button only close the dialog. The primary button
        // executes the delete first and then closes it.
        ZalrezoDialog(
            { showDeleteDialog = false },
            true,
            title = pluralStringResource(id = R.plurals.mes_delete_conversations_title, count = selectedCount,
                selectedCount),
            text =
                stringResource(id = R.string.mes_inbox_delete_conversations_body),
            secondaryText =
                stringResource(id = R.string.mes_inbox_delete_conversations_negative_button),
            primaryText =
                stringResource(id = R.string.mes_inbox_delete_conversations_positive_button),
            onSecondaryClick = {
                showDeleteDialog = false
            },
            onPrimaryClick = {
                inboxVm.execute(InboxAction.DeleteSelectedConversations)
                showDeleteDialog = false
            },
        )
    }
    // The setter lambda lets the toolbar's delete button open the dialog owned by this screen.
    InboxScreenContent(
        inboxData,
        showMarkAsUnreadLoading,
        inboxScreenState,
        conversationClickHandler,
        { showDeleteDialog = it },
        executeAction,
    )
}

@Composable
public fun InboxScreenContent(
    state: InboxVM.ViewState,
    showMarkAsUnreadLoading: Boolean,
    listState: LazyListState,
    onConversationClick: (InboxItem.Conversation) -> Unit,
    onShowDeleteDialog: (Boolean) -> Unit,
    onAction: (InboxAction) -> Unit,
) {
    Box {
        // The cast requires the composition's context to be an Activity, because the window is
        // needed to change the status bar color.
        val window = (LocalContext.current as Activity).window
        // Required so that the status bar color set below takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        Box {
            if (showMarkAsUnreadLoading) {
                // The status bar gets the same 70% alpha tint as the overlay, so the two read as
                // one layer.
                window.statusBarColor = AppTheme.colors.background.primary.withAlpha(0.7f).toArgb()
                // zIndex 1f draws the full-size loader above the Scaffold, which is its sibling in
                // this Box.
                ZalrezoLoader(
                    modifier = Modifier
                        .fillMaxSize()
                        .colorBackground(AppTheme.colors.background.primary.withAlpha(0.7f))
                        .zIndex(1f),
                    size = LoaderSize.Large,
                )
            } else {
                // The opaque background color is restored whenever the overlay is off. This is set
                // again on each recomposition of this branch.
                window.statusBarColor = AppTheme.colors.background.primary.toArgb()
            }
            Scaffold(
                topBar = {
                    InboxToolbar(state.toolbarState, onAction, { onShowDeleteDialog(true) })
                },
            ) { paddingValues ->
                when (state) {
                    is InboxVM.ViewState.Content2 -> {
                        // True once the user has scrolled close to the end of a long enough list.
                        val shouldLoadMore by remember(!state.isLoading) {
                            // The remember is keyed on the loading flag, so a new derived state is
                            // built each time that flag flips.
                            derivedStateOf {
                                val visibleCount =
                                    listState.layoutInfo.visibleItemsInfo.lastOrNull()?.let { it.index + 1 } ?: 0
                                val totalCount = listState.layoutInfo.totalItemsCount
                                val minItemsCount =
                                    FeatureToggles.LongTermActive.INBOX_SYNC_3_BUCKET.value ?: 30L
                                // For example, with 50 items and the last visible index at 39, 40
                                // >= 40 and 50 >= 30 give true. With 25 items the result is always
                                // false.
                                visibleCount >= totalCount - 10 && totalCount >= minItemsCount
                            }
                        }
                        // The effect is keyed on the boolean, so Pagination is sent once each time
                        // the value turns from false to true, not on every scroll frame.
                        LaunchedEffect(shouldLoadMore) {
                            if (shouldLoadMore) {
                                onAction(InboxAction.Pagination)
                            }
                        }
                        ConversationList(
                            Modifier.padding(paddingValues),
                            listState,
                            state.items,
                            state.isSwipeToRefreshProgress,
                            state.isLoading,
                            state.isPaginationError,
                            state.isSyncError,
                            state.hasSearchToolbar(),
                            onAction,
                            onConversationClick,
                        )
                    }

                    is InboxVM.ViewState.Error -> {
                        // The retry callback sends a Refresh action.
                        InboxError(Modifier.padding(paddingValues), { onAction(InboxAction.Refresh) })
                    }

                    is InboxVM.ViewState.Empty -> {
                        NoMessagesPlaceholder(Modifier.padding(paddingValues))
                    }

                    is InboxVM.ViewState.Loading -> {
                        InboxPlaceholder(Modifier.padding(paddingValues))
                    }
                }
            }
        }
    }
}
