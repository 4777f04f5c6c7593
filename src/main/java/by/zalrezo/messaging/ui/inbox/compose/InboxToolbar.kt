package by.zalrezo.messaging.ui.inbox.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.Email
import app.icons.basic.CloseThin
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.appbar.ZalrezoActionButton
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.messaging.ui.inbox.data.InboxAction
import by.zalrezo.messaging.ui.inbox.data.InboxForm
import by.zalrezo.resources.R
import icons.IconDefaults
import icons.IconHolderB
import icons4.Bin

/**
 * The inbox's top bar, styled as ZalrezoAppBar. In selection mode it shows the selected count with
 * close (clears the selection), mark-as-unread and delete (asks first, through onDeleteClick);
 * otherwise the screen title, or the connection state while offline or updating.
 */
@Composable
internal fun InboxToolbar(
    toolbarState: InboxForm.ToolbarState,
    onAction: (InboxAction) -> Unit,
    onDeleteClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .zalrezoBackground(ZalrezoTheme.colors.background.primary)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (toolbarState is InboxForm.ToolbarState.SelectionToolbar) {
            ZalrezoActionButton(
                zalrezoIcon = IconHolderB.CloseThin,
                onClick = { onAction(InboxAction.ClearConversationSelection) },
            )
        }
        val title = when (toolbarState) {
            is InboxForm.ToolbarState.SelectionToolbar -> toolbarState.count.toString()
            InboxForm.ToolbarState.OfflineToolbar -> stringResource(R.string.mes_inbox_toolbar_offline)
            InboxForm.ToolbarState.LoadingToolbar -> stringResource(R.string.mes_inbox_toolbar_loading)
            InboxForm.ToolbarState.DefaultToolbar -> stringResource(R.string.main_menu_messages)
        }
        ZalrezoText(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.H4,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (toolbarState is InboxForm.ToolbarState.SelectionToolbar) {
            ZalrezoActionButton(
                zalrezoIcon = IconDefaults.Email,
                onClick = { onAction(InboxAction.MarkConversationsAsUnread) },
            )
            ZalrezoActionButton(
                zalrezoIcon = IconHolderB.Twotone.Bin,
                onClick = onDeleteClick,
            )
        }
    }
}
