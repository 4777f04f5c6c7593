package by.zalrezo.messaging.ui.inbox.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.messaging.R
import by.zalrezo.messaging.base.dto.Message

/**
 * The last-message line of an inbox row: the delivery status of the user's own last message (the
 * conversation screen's status icons), the message text, and the unread count when there is one.
 */
@Composable
fun ConversationLastMessage(
    modifier: Modifier = Modifier,
    unreadCount: Int?,
    text: String,
    status: Message.Status
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val statusIcon = when (status) {
            Message.Status.DELIVERED -> R.drawable.mes_ic_status_delivered
            Message.Status.READ -> R.drawable.mes_ic_status_read
            Message.Status.LOCALLY_CREATED -> R.drawable.mes_ic_status_sending
            Message.Status.ERROR -> R.drawable.mes_ic_status_error
            else -> null
        }
        if (statusIcon != null) {
            Image(
                painter = painterResource(statusIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(16.dp)
            )
        }
        ZalrezoText(
            text = text,
            modifier = Modifier.weight(1f),
            color = ZalrezoTheme.colors.text.neutral.secondary,
            style = ZalrezoTheme.typography.body,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        if (unreadCount != null && unreadCount > 0) {
            ZalrezoText(
                text = unreadCount.toString(),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .zalrezoBackground(ZalrezoTheme.colors.background.accent.green.base, ZalrezoTheme.shapes.circle)
                    .defaultMinSize(minWidth = 20.dp)
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = ZalrezoTheme.colors.text.inverse.primary,
                style = ZalrezoTheme.typography.caption,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}
