/*
 * Renders the top bar of a conversation screen: a back icon, a clickable participant block with
 * avatar, name and presence line, and a more-actions icon passed to ConversationToolbarTooltip
 * along with showTooltip. ConversationToolbar takes nullable participant and presence data and
 * hands pieces of it to UserAvatar and PresenceText. A missing participant or presence gives an
 * empty name, no verified mark, a null image model and no status line. Every click is forwarded
 * through the callbacks, and none of these composables remembers state of its own.
 */
package by.zalrezo.messaging.ui.conversation.compose

import compose.widgets.dividers.ZalrezoWidthSpacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ZalrezoTextLabel
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme
import app.ui.compose.VerifiedText as ZalrezoVerifiedText
import app.icons.basic.ArrowLeft
import icons.IconHolderB
import app.icons.basic.More
import card.AppCard as ZalrezoCard
import app.messaging.model.ConversationParticipant
import app.messaging.model.PresenceState

@Composable
fun ConversationToolbar(
    participant: ConversationParticipant?,
    presence: PresenceState?,
    showTooltip: Boolean,
    onUserClick: () -> Unit,
    onActionsClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The middle card takes weight 1f, so both icons keep their fixed 40dp size and the
    // participant block absorbs the rest of the width. That card is enabled only when a
    // participant exists and its isClickable is true, so onUserClick cannot fire for a null
    // participant. In each icon's modifier chain, clip comes before clickable, so the ripple stays
    // circular. Padding comes after clickable, so the whole 40dp circle is the touch target while
    // the glyph gets 40 − 2×8 = 24dp.
    ZalrezoCard(
        modifier = Modifier
            .fillMaxWidth(),
        backgroundColor = ZalrezoTheme.colors.background.surface.primary,
        horizontalArrangement = Arrangement.Start,
        content = {
            ZalrezoIcon(
                painter = IconHolderB.ArrowLeft,
                modifier = Modifier
                    .ignoreParentsHorizontalPadding(8.dp)
                    .size(40.dp)
                    .zalrezoClip(ZalrezoTheme.shapes.circle)
                    .clickable { onBackClick() }
                    .padding(8.dp),
                tint = ZalrezoTheme.colors.icon.neutral.primary,
            )
            ZalrezoWidthSpacer(28.dp)
            ZalrezoCard(
                modifier = Modifier
                    .weight(1f)
                    .ignoreParentsPadding(12.dp, 8.dp),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                enabled = participant != null && participant.isClickable,
                onClick = onUserClick,
            ) {
                // isOnline collapses a null presence to false, so the green dot never appears
                // without presence data.
                UserAvatar(
                    url = participant?.avatarUrl,
                    isOnline = presence != null && presence.isOnline
                )
                ZalrezoWidthSpacer(12.dp)
                // Inside the row, weight(1f) gives the text column whatever width is left after
                // the 34dp avatar and the 12dp spacer, so long names stay within that width.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                ) {
                    // A null participant renders an empty name and a false verified flag rather
                    // than skipping the text.
                    ZalrezoVerifiedText(
                        text = participant?.name ?: "",
                        isVerified = participant?.isVerified ?: false,
                    )
                    PresenceText(presence)
                }
            }
            ZalrezoWidthSpacer(12.dp)
            ConversationToolbarTooltip(showTooltip) {
                // Uses the same modifier chain as the back icon, so both ends of the bar have
                // matching 40dp circular touch targets.
                ZalrezoIcon(
                    painter = IconHolderB.More,
                    modifier = Modifier
                        .ignoreParentsHorizontalPadding(8.dp)
                        .size(40.dp)
                        .zalrezoClip(ZalrezoTheme.shapes.circle)
                        .clickable { onActionsClick() }
                        .padding(8.dp),
                    tint = ZalrezoTheme.colors.icon.neutral.primary,
                )
            }
        }
    )
}

@Composable
private fun PresenceText(presence: PresenceState?) {
    // With no presence, nothing is emitted and the column holds only the name line.
    if (presence == null) return
    if (presence.isOnline) {
        ZalrezoTextLabel(
            text = stringResource(R.string.mes_conversation_presence),
            color = ZalrezoTheme.colors.text.accent.green.base,
            textStyle = ZalrezoTheme.typography.caption,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    } else {
        // The offline line fills the string's format argument with presence.lastSeen. Both
        // variants are limited to one line with an ellipsis, so the toolbar height does not grow.
        ZalrezoTextLabel(
            text = stringResource(R.string.mes_conversation_presence_offline, presence.lastSeen),
            color = ZalrezoTheme.colors.text.neutral.secondary,
            textStyle = ZalrezoTheme.typography.caption,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

    }
}

/**
 * The same placeholder drawable is used both while loading and on error, so a failed load looks
 * the same as an empty avatar.
 */
@Composable
private fun UserAvatar(modifier: Modifier = Modifier, url: String?, isOnline: Boolean) {
    Box(modifier = modifier) {
        ZalrezoAsyncImage(
            model = url,
            modifier = Modifier.size(34.dp),
            shape = ZalrezoTheme.shapes.circle,
            isPlaceholderVisible = painterResource(R.drawable.mes_ic_avatar_placeholder),
            isErrorVisible = painterResource(R.drawable.mes_ic_avatar_placeholder),
            contentDescription = null,
        )
        //presence indicator
        if (isOnline) {
            // The dot is offset to (26, 28) with a size of 10. It spans x 26–36 and y 28–38,
            // overhanging the 34dp avatar by 2dp to the right and 4dp at the bottom. The outer
            // surface-coloured circle, then 2dp of padding, leaves a 6dp green disc inside a ring
            // that separates it from the photo.
            Box(
                modifier = Modifier
                    .offset(26.dp, 28.dp)
                    .size(10.dp)
                    .zalrezoBackground(
                        ZalrezoTheme.colors.background.surface.primary,
                        ZalrezoTheme.shapes.circle
                    )
                    .padding(2.dp)
                    .zalrezoBackground(
                        ZalrezoTheme.colors.background.accent.green.base,
                        ZalrezoTheme.shapes.circle
                    )
            )
        }
    }
}
