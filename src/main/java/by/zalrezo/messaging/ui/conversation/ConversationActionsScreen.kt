package by.zalrezo.messaging.ui.conversation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.icons.ChatIcon
import app.icons.Email
import app.icons.basic.Block
import by.zalrezo.messaging.ui.customtemplates.compose.component.ActionItem
import by.zalrezo.messaging.ui.customtemplates.compose.component.CustomTemplatesCloseButtonRowContent
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoMaxWidthLinedDivider
import icons.IconDefaults
import icons.IconHolderB
import icons4.Bin

/**
 * Content of the conversation's more-actions sheet. Each row only reports its tap; the sheet
 * dismisses itself after running it. The slots carry what BottomSheetConversationActionsFragment
 * binds to them: markAsSpamClick the block/unblock action, labelled by title (shown only when set),
 * reportClick marking the conversation as unread, reportListingClick the send-feedback action
 * (shown only when set), deleteConversationClick the delete confirmation.
 */
@Composable
fun showConversationActionsScreen(
    title: Int,
    reportClick: () -> Unit,
    reportListingClick: (() -> Unit)?,
    markAsSpamClick: (() -> Unit)?,
    deleteConversationClick: () -> Unit,
    close: () -> Unit,
) {
    Column(
        modifier = Modifier.safeDrawingPadding(),
    ) {
        CustomTemplatesCloseButtonRowContent(
            onCloseButtonClick = close
        )
        markAsSpamClick?.let {
            ActionItem(
                icon = IconHolderB.Block,
                text = stringResource(id = title),
                onClick = it
            )
            ZalrezoMaxWidthLinedDivider()
        }
        ActionItem(
            icon = IconDefaults.Email,
            text = stringResource(id = R.string.mes_conversation_action_mark_as_unread),
            onClick = reportClick
        )
        ZalrezoMaxWidthLinedDivider()
        reportListingClick?.let {
            ActionItem(
                icon = IconDefaults.ChatIcon,
                text = stringResource(id = R.string.mes_send_feedback_tooltip_title),
                onClick = it
            )
            ZalrezoMaxWidthLinedDivider()
        }
        ActionItem(
            icon = IconHolderB.Twotone.Bin,
            text = stringResource(id = R.string.mc_delete_conversation),
            isDestructive = true,
            onClick = deleteConversationClick
        )
    }
}
