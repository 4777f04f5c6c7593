package by.zalrezo.messaging.ui.inbox.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox as ZalrezoCheckbox
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImagePainter
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.inbox.data.InboxItem
import by.zalrezo.resources.R as ResourcesR
import compose.widgets.dividers.ZalrezoSpacer as DividerLine
import app.theme.tokens.ZalrezoTheme
import app.ui.compose.VerifiedText as VerifiedUserName

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConversationItem(
    modifier: Modifier = Modifier,
    conversation: InboxItem.Conversation,
    isSelectionMode: Boolean,
    onSelect: (InboxItem.Conversation) -> Unit,
    onConversationClick: (InboxItem.Conversation) -> Unit
) {

    // The same colour fills the row and the avatar frame, so selecting a conversation recolours
    // both together.
    val color = if (conversation.isSelected) {
       ZalrezoTheme.colors.background.neutral.secondary
   } else {
       ZalrezoTheme.colors.background.primary
   }
    Row(
        modifier = modifier.zalrezoBackground(color)
            .combinedClickable(onLongClick = { selectConversation(onSelect,conversation)},
                onClick = {
                handleConversationClick(isSelectionMode,onConversationClick,conversation,onSelect)
            })
            .padding(start = 16.dp,end = 16.dp)) {

        // The checkbox is added only in selection mode, so the images and text shift right by the
        // checkbox width plus its 3dp and 11dp padding while selecting.
        if(isSelectionMode) {
            // The checkbox may be smaller than the minimum interactive size
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                ZalrezoCheckbox(
                    checked = conversation.isSelected,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(
                            start = 3.dp,
                            end = 11.dp
                        ),
                    onCheckedChange = { selectConversation(onSelect,conversation)}
                )
            }
        }
        ConversationImages(
            modifier = Modifier.padding(top = 12.dp),
            isZalrezo = conversation.data.isSystem,
            imageUrl = conversation.data.adImage,
            avatarUrl = conversation.data.partnerAvatarUrl,
            backgroundColor = color
        )
        ConversationInfo(modifier = Modifier.padding(
            start = 12.dp,
            top = 12.dp
        ), conversation = conversation)
    }

}

private fun selectConversation(onSelect: (InboxItem.Conversation) -> Unit, conversation: InboxItem.Conversation) {
    onSelect(conversation)
}

private fun handleConversationClick(
    isSelectionMode: Boolean,
    onConversationClick: (InboxItem.Conversation) -> Unit,
    conversation: InboxItem.Conversation,
    onSelect: (InboxItem.Conversation) -> Unit
) {
    // In selection mode a plain tap toggles selection rather than opening the conversation, so
    // taps on the row and on the checkbox do the same thing.
    if (!isSelectionMode) {
        onConversationClick(conversation)
    } else {
        onSelect(conversation)
    }
}

@Composable
fun ConversationImages(
    modifier: Modifier = Modifier,
    isZalrezo: Boolean,
    imageUrl: String?,
    avatarUrl: String?,
    backgroundColor: androidx.compose.ui.graphics.Color
) {
    Box(modifier = modifier) {
        // Zalrezo conversations always show the fixed Zalrezo drawable: the model is null, so only the
        // placeholder paints, and imageUrl is ignored even when set. Other conversations show the
        // ad image, falling back to the ad placeholder while loading or on error.
        val placeholderRes = if (!isZalrezo) R.drawable.mes_ic_ad_placeholder else R.drawable.mes_ic_zalrezo_conversation
        ZalrezoAsyncImagePainter(
                model = if (!isZalrezo) imageUrl else null,
                modifier = Modifier
                    .width(80.dp)
                    .height(60.dp)
                    .clip(RoundedCornerShape(8.dp)),
                placeholder = painterResource(placeholderRes),
                error = painterResource(placeholderRes),
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
        // The avatar overlaps the ad image's lower-right corner: start 56 + size 28 = 84dp reaches
        // 4dp past the 80dp image width, and top 36 + 28 = 64dp reaches 4dp below its 60dp height.
        if (!isZalrezo) {
            ZalrezoAsyncImage(
                model = avatarUrl,
                modifier = Modifier
                    .padding(
                        start = 56.dp,
                        top = 36.dp
                    )
                    .size(28.dp)
                    .background(color = backgroundColor, shape = RoundedCornerShape(8.dp))
                    .padding(2.dp)
                    .clip(RoundedCornerShape(8.dp)),
                isPlaceholderVisible = painterResource(ResourcesR.drawable.mes_ic_avatar_placeholder),
                isErrorVisible = painterResource(ResourcesR.drawable.mes_ic_avatar_placeholder),
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
        }
    }
}

@Composable
fun ConversationInfo(
    modifier: Modifier = Modifier,
    conversation: InboxItem.Conversation
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {

        ConversationItemHeader(
            userName = conversation.data.partnerName,
            title = conversation.data.time,
            isVerified = conversation.data.isPartnerVerified
        )
        ConversationSubject(
            subject = conversation.data.subject,
            isRead = conversation.data.unseen == 0 && !conversation.data.markAsUnread,
            isHidden = conversation.data.isSystem
        )
        // A null last message is shown as an empty string, so the message line is never missing
        // from the layout.
        ConversationLastMessage(
            unreadCount = conversation.data.unseen,
            text = conversation.data.message.orEmpty(),
            status = conversation.data.lastMessageStatus
        )
        // The divider sits inside the info column, so it starts under the text rather than under
        // the images.
        DividerLine(
            modifier = Modifier
                .padding(top = 12.dp)
                .height(1.dp)
                .fillMaxWidth()
                .zalrezoBackground(ZalrezoTheme.colors.border.neutral.tertiary)
        )
    }
}

@Composable
fun ConversationItemHeader(
    modifier: Modifier = Modifier,
    userName: String?,
    title: String?,
    isVerified: Boolean
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        VerifiedUserName(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            text = userName ?: stringResource(id = ResourcesR.string.mes_conversation_default_name),
            isVerified = isVerified
        )

        ZalrezoText(
            text = title.orEmpty(),
            color = ZalrezoTheme.colors.text.neutral.secondary,
            style = ZalrezoTheme.typography.caption,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.End
        )
    }
}

@Composable
fun ConversationSubject(
    modifier: Modifier = Modifier,
    subject: String?,
    isRead: Boolean,
    isHidden: Boolean
) {
    val actualText = when {
        // Zalrezo conversations show an empty subject line instead of the "ad unavailable" text. The
        // line is still laid out, so these rows keep the same height as the others.
        isHidden -> ""
        subject != null -> subject
        else -> stringResource(id = ResourcesR.string.mes_ad_unavailable)
    }
    ZalrezoText(
        text = actualText,
        modifier = modifier,
        color = ZalrezoTheme.colors.text.neutral.primary,
        style = ZalrezoTheme.typography.body,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
