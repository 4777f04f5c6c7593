/*
 * Lays out the notification settings screen as one scrolling column: an optional disclaimer, a
 * divider, then one row per topic, with every user interaction forwarded to onAction as a
 * NotificationsAction. Topic rows report a position through onPositionChanged, which is kept in
 * scrollPosition; when the state's scrollToChannel changes to a non-null value, the column
 * animates to that stored offset.
 */
package by.zalrezo.settings.notifications.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import kotlin.math.roundToInt
import notifications3.NotificationsAction
import notifications3.NotificationsState
import app.theme.tokens.ZalrezoTheme
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer

@Composable
internal fun NotificationsSettingsScreenContent(
    data: NotificationsState,
    selectedChannelId: Long?,
    onAction: (NotificationsAction) -> Unit
) {
    val scrollState = rememberScrollState()

    // Written by topic rows through onPositionChanged; it is plain state, so each update
    // recomposes this content.
    var scrollPosition by remember { mutableFloatStateOf(0f) }
    // Restarts only when scrollToChannel changes, and reads whichever position the rows last
    // reported, so if no row has reported yet the scroll goes to 0.
    LaunchedEffect(key1 = data.scrollToChannel) {
        if (data.scrollToChannel != null) {
            // animateScrollTo takes an Int offset, so the float is rounded, e.g. 412.6 becomes
            // 413.
            val scrollPos = scrollPosition.roundToInt()
            scrollState.animateScrollTo(scrollPos)
        }
    }

    Column(modifier = Modifier.verticalScroll(scrollState)) {
        data.disclaimer?.let {
            NotificationsDisclaimer(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                data = it,
                onUrlClick = {
                    onAction(NotificationsAction.OnUrlClick(it))
                },
                onClick = {
                    onAction(NotificationsAction.ExpandCollapseDisclaimerClick)
                }
            )
        }

        // 16 dp gaps on either side of a 1 dp full-width line separate the disclaimer area from
        // the topics; the gaps and line are drawn even when there is no disclaimer.
        KufarSpacer(modifier = Modifier.height(16.dp))
        KufarSpacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .zalrezoBackground(ZalrezoTheme.colors.border.neutral.tertiary),
        )
        KufarSpacer(modifier = Modifier.height(16.dp))

        // Every topic gets the same selectedChannelId as its position argument.
        data.topics.forEach { topic ->
            NotificationTopic(
                item = topic, position = selectedChannelId,
                onTopicExpandClick = {
                    onAction(NotificationsAction.OnExpandCollapseTopicClick(it))
                },
                onChannelClick = { topic, channel ->
                    onAction(NotificationsAction.OnSwitchChannelClick(topic, channel))
                },
                onPositionChanged = {
                    scrollPosition = it
                }
            )
        }

        // Space below the last item for the navigation bar
        KufarSpacer(modifier = Modifier.navigationBarsPadding())
    }
}
