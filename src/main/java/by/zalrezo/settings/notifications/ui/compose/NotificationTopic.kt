/*
 * Draws a notification topic card: a header, a 1dp divider and, when visible, one switch row per
 * channel, followed by a 16dp spacer while the topic is expanded. The expanded state is read from
 * NotificationTopicData and not held here. Header clicks go to onTopicExpandClick, and switch
 * clicks go to onChannelClick with the topic attached, so the caller changes the data and the card
 * recomposes. position and onPositionChanged pass unchanged to every channel row, so the matching
 * row can report its offset. animateContentSize on the outer column animates height changes when
 * channels appear or disappear.
 */
package by.zalrezo.settings.notifications.ui.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemedText

import notifications3.NotificationChannelData
import notifications3.NotificationTopicData
import compose.widgets.dividers.ZalrezoSpacer
import ui.typography.emphasized
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun NotificationTopic(
    item: NotificationTopicData,
    position: Long?,
    onTopicExpandClick: (NotificationTopicData) -> Unit,
    onChannelClick: (NotificationTopicData, NotificationChannelData) -> Unit,
    onPositionChanged: (Float) -> Unit
) {
    // Only an expandable topic that is expanded gets the secondary background. A non-expandable
    // topic keeps the primary background even if isExpanded is true.
    val background = when {
        item.isExpandable && item.isExpanded -> AppTheme.colors.background.neutral.secondary
        else -> AppTheme.colors.background.primary
    }

    Column(modifier = Modifier.animateContentSize()) {
        Column(modifier = Modifier.background(background, AppTheme.shapes.card.shape)) {
            NotificationTopicHeader(item) { onTopicExpandClick(item) }
            ZalrezoSpacer(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .zalrezoBackground(AppTheme.colors.border.neutral.tertiary)
            )
            // Channels are listed when the topic is expanded or cannot be collapsed
            if (item.isExpanded || !item.isExpandable) {
                NotificationChannels(
                    items = item.channels,
                    position = position,
                    onChannelClick = { onChannelClick(item, it) },
                    onPositionChanged = onPositionChanged
                )
            }
        }

        if (item.isExpanded) {
            // For an expandable topic the spacer uses the page background color. For a
            // non-expandable topic marked expanded it uses the border color instead.
            val color =
                if (item.isExpandable) AppTheme.colors.background.primary else AppTheme.colors.border.neutral.tertiary

            ZalrezoSpacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize()
                    .height(16.dp)
                    .zalrezoBackground(color)
            )
        }
    }
}

@Composable
private fun NotificationChannels(
    items: List<NotificationChannelData>,
    position: Long?,
    onChannelClick: (NotificationChannelData) -> Unit,
    onPositionChanged: (Float) -> Unit
) {

    // Each row adds its own 16dp of vertical padding inside this 16dp padding, so the first title
    // sits 32dp below the divider.
    Column(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
        items.forEach {
            NotificationChannel(
                data = it,
                modifier = Modifier.padding(vertical = 16.dp),
                position = position,
                onSwitchClick = { onChannelClick(it) },
                onPositionChanged = onPositionChanged
            )
        }
    }
}

@Composable
private fun NotificationTopicHeader(
    data: NotificationTopicData,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition. Because indication is null below,
    // clicks show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // clickable comes before padding, so the padded area also takes clicks. It is disabled for
    // non-expandable topics, so onClick fires only when the topic can toggle.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = data.isExpandable,
                onClick = onClick
            )
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        Column(modifier = Modifier.weight(1f)) {
            ThemedText(
                text = data.title,
                color = AppTheme.colors.text.neutral.primary,
                textStyle = emphasized(AppTheme.typography.title)
            )

            // The 4dp gap and the caption appear only when a description is present.
            data.description?.let {
                ZalrezoSpacer(modifier = Modifier.height(4.dp))
                ThemedText(
                    text = it,
                    color = AppTheme.colors.text.neutral.secondary,
                    textStyle = AppTheme.typography.caption
                )
            }
        }

        // The icon gets the same onClick as the header, so tapping either one toggles the topic.
        if (data.isExpandable) {
            NotificationsExpandIcon(
                isExpanded = data.isExpanded,
                onClick = onClick
            )
        }
    }
}
