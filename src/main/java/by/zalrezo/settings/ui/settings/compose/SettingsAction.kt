/*
 * Draws one settings row with an icon, its localized label and, when the action is flagged new, a
 * badge; a tap anywhere on the row hands the action back to the caller.
 */
package by.zalrezo.settings.ui.settings.compose

import compose.widgets.dividers.ZalrezoSpacer as Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage as Icon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as Text
import by.zalrezo.settings.ui.settings.data.SettingsAction as SettingsActionItem
import app.theme.tokens.ZalrezoTheme as AppTheme
import badge.ZalrezoNewBadge as NewBadge

@Composable
fun SettingsAction(action: SettingsActionItem, onActionClicked: (SettingsActionItem) -> Unit) {

    // clickable comes before padding, so the whole padded row reacts to taps, not only its
    // content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onActionClicked(action) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(action.iconRes, Modifier.size(24.dp), contentDescription = "")
        Spacer(Modifier.width(12.dp))
        Text(stringResource(action.textRes), color = AppTheme.colors.text.neutral.primary, style = AppTheme.typography.body)
        // The badge follows the label and keeps 8 dp from it; without the flag nothing is drawn
        // there.
        if (action.isNew) {
            NewBadge(Modifier.padding(start = 8.dp))
        }
    }
}
