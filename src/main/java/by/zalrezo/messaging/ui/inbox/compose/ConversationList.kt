/*
 * Renders the inbox as a pull-to-refresh list of conversations with a scroll-to-top button and a
 * sync-error snackbar, turning each user gesture into an InboxAction passed to onExecuteAction.
 * ConversationList stacks the list, the refresh indicator and two bottom overlays in one Box.
 * conversationItems fills the LazyColumn with one row per conversation, then a single footer for
 * the pagination loader or error. The caller owns the LazyListState and every visibility flag;
 * only the top button's visibility is derived here.
 */
package by.zalrezo.messaging.ui.inbox.compose

import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility as animatedVisibility
import by.zalrezo.compose.designsystem.animation.ZalrezoExpandAnimatedVisibility as expandAnimatedVisibility
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeSlideAnimatedVisibility as fadeSlideAnimatedVisibility
import by.zalrezo.compose.designsystem.animation.ZalrezoSlideAnimatedVisibility as slideAnimatedVisibility
import by.zalrezo.compose.ui.theme.widgets.ZalrezoSurfaceSnackBar as surfaceSnackBar
import by.zalrezo.messaging.ui.inbox.data.InboxAction
import by.zalrezo.messaging.ui.inbox.data.InboxItem
import by.zalrezo.resources.R
import kotlinx.coroutines.launch
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun ConversationList(
    modifier: Modifier = Modifier,
    state: LazyListState,
    items: List<InboxItem>,
    isRefreshing: Boolean,
    showPaginationLoader: Boolean,
    showPaginationError: Boolean,
    showSnackBar: Boolean,
    isSelectionMode: Boolean,
    onExecuteAction: (InboxAction) -> Unit,
    onClick: (InboxItem.Conversation) -> Unit,
) {
    // A pull sends InboxAction.Refresh, but the spinner follows isRefreshing from the caller, so
    // the caller must set it back to false or the indicator keeps spinning.
    val refreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { onExecuteAction(InboxAction.Refresh) },
    )
    // derivedStateOf recomposes readers only when the boolean flips, not on every scroll. For
    // example, first visible index 0 or 1 keeps the button hidden, and index 2 shows it.
    val showTopButton = remember {
        derivedStateOf {
            state.firstVisibleItemIndex > 1
        }
    }
    Box(
        modifier = modifier
            .pullRefresh(state = refreshState)
            .fillMaxSize(),
    ) {
        // The button is hidden while the snackbar is up so the two bottom overlays never stack.
        // zIndex 10 keeps it above the LazyColumn, which is declared later and would otherwise
        // draw on top.
        slideAnimatedVisibility(
            visible = showTopButton.value && !showSnackBar,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(80.dp)
                .zIndex(10f),
            label = "moveToTop",
        ) {
            // A scope is needed because scrollToItem suspends and cannot run directly in the click
            // callback.
            val scope = rememberCoroutineScope()
            FloatingActionButton(
                modifier = Modifier
                    .size(64.dp)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                shape = AppTheme.shapes.medium.shape,
                containerColor = AppTheme.colors.background.surface.primary,
                onClick = {
                    scope.launch {
                        // The list jumps to the first item without animation. UpButton is sent
                        // right after the launch, before the scroll has finished.
                        state.scrollToItem(0)
                    }
                    onExecuteAction(InboxAction.UpButton)
                },
                content = ComposableSingletons.iconLambda,
            )
        }
        // It shares `state` with showTopButton, so scrolling this list drives the button's
        // visibility.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = state,
            contentPadding = PaddingValues(vertical = 4.dp),
        ) {
            conversationItems(
                conversations = items,
                isSelectionMode = isSelectionMode,
                onExecuteAction = onExecuteAction,
                onConversationClick = onClick,
                showPaginationLoader = showPaginationLoader,
                showPaginationError = showPaginationError,
            )
        }
        // It is declared after the list so it draws over the list's top edge.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = refreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
        fadeSlideAnimatedVisibility(
            visible = showSnackBar,
            modifier = Modifier.align(Alignment.BottomCenter),
            label = "SnackBar"
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .zIndex(10f)
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 8.dp)
            ) {
                // The action retries with the same Refresh action as the pull gesture. The label
                // is uppercased here rather than in the string resource.
                surfaceSnackBar(
                    onActionClick = {
                        onExecuteAction(InboxAction.Refresh)
                    },
                    message = stringResource(id = R.string.mes_inbox_sync_error),
                    actionLabel = stringResource(id = R.string.mes_inbox_sync_error_action)
                        .uppercase(),
                )
            }
        }
    }
}

private fun LazyListScope.conversationItems(
    conversations: List<InboxItem>,
    isSelectionMode: Boolean,
    onExecuteAction: (InboxAction) -> Unit,
    onConversationClick: (InboxItem.Conversation) -> Unit,
    showPaginationLoader: Boolean,
    showPaginationError: Boolean,
) {
    // The key is the conversation's localId, so each localId must be unique in the list, because
    // LazyColumn rejects duplicate keys. The `when` has only the Conversation branch, so a new
    // InboxItem subtype must be handled in both the key and the content blocks.
    items(
        count = conversations.size,
        key = { index: Int ->
            when (val item = conversations[index]) {
                is InboxItem.Conversation -> item.data.localId
            }
        },
        contentType = { null },
        itemContent = { index ->
            when (val item = conversations[index]) {
                is InboxItem.Conversation -> ConversationItem(
                    conversation = item,
                    isSelectionMode = isSelectionMode,
                    onSelect = {
                        // The selection flag comes from the clicked item, the data from the list entry
                        onExecuteAction(
                            if (it.isSelected) {
                                // If the tapped row reports itself as already selected, the action
                                // deselects it; otherwise it selects it. Both actions carry the
                                // list entry's data.
                                InboxAction.UnselectConversation(item.data)
                            } else {
                                InboxAction.SelectConversation(item.data)
                            }
                        )
                    },
                    onConversationClick = onConversationClick
                )
            }
        }
    )
    // The footer is always a list item, even when both flags are false; only its children animate
    // in and out.
    item {
        // While loading, it reserves a 64 dp box below the last conversation.
        expandAnimatedVisibility(
            visible = showPaginationLoader,
            content = {
                Box(
                    modifier = Modifier.size(64.dp)
                )
            }
        )
        // The error grows from its bottom edge and shrinks back toward it. Its reload button
        // requests the next page through InboxAction.Pagination.
        animatedVisibility(
            visible = showPaginationError,
            enterTransition = expandVertically(
                expandFrom = Alignment.Bottom,
            ),
            exitTransition = shrinkVertically(
                shrinkTowards = Alignment.Bottom,
            ),
            content = {
                InboxPaginationError(
                    onReloadClick = {
                        onExecuteAction(InboxAction.Pagination)
                    }
                )
            }
        )
    }
}
