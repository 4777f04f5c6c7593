/*
 * Draws one notification channel as a row, with its title taking all free width and a switch at
 * the end. The switch keeps no state of its own: it shows data.isEnabled and calls onSwitchClick,
 * so the caller must update the data for the switch to move. When position equals data.id, the row
 * reports its vertical offset to onPositionChanged after layout.
 */
package by.zalrezo.settings.notifications.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.onGloballyPositioned

import by.zalrezo.compose.ui.theme.widgets.ZalrezoSwitch as ThemedSwitch
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemedText

import notifications3.NotificationChannelData
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun NotificationChannel(
    data: NotificationChannelData,
    modifier: Modifier = Modifier,
    position: Long?,
    onSwitchClick: () -> Unit,
    onPositionChanged: (Float) -> Unit
) {

    Row(
        // Reports the row's vertical offset when this is the requested channel
        modifier = modifier.onGloballyPositioned { coordinates ->
                    if (position != null && position == data.id) {
                        // positionInRoot gives pixels relative to the root layout. The callback
                        // runs on every new placement, so it can fire many times for the same row.
                        onPositionChanged(coordinates.positionInRoot().y)
                    }
                },
        verticalAlignment = Alignment.CenterVertically
    ) {
        ThemedText(
            text = data.title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.text.neutral.primary,
            textStyle = AppTheme.typography.body
        )

        // The new checked value is dropped, and only the click is forwarded.
        ThemedSwitch(
            checked = data.isEnabled,
            onCheckedChange = { onSwitchClick() }
        )
    }
}
