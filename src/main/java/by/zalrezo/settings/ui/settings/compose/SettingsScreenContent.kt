/*
 * Lays out settings items top to bottom in one column that scrolls, and picks a composable by item
 * type. A Section becomes a SettingsSection and an UpdateAppReminder becomes the reminder plate.
 * Sections are followed by a 16 dp band in the secondary surface colour.
 */
package by.zalrezo.settings.ui.settings.compose

import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.settings.ui.settings.data.SettingsAction
import by.zalrezo.settings.ui.settings.data.SettingsItem

@Composable
fun SettingsScreenContent(
    modifier: Modifier = Modifier,
    items: List<SettingsItem>,
    onUpdateReminderClosed: () -> Unit,
    onActionClicked: (SettingsAction) -> Unit
) {
    Column(
        modifier = modifier.verticalScroll(state = rememberScrollState())
    ) {
        items.forEachIndexed { index, item ->
            when (item) {
                is SettingsItem.Section -> {
                    SettingsSection(
                        section = item,
                        onActionClicked = onActionClicked
                    )
                    // A band follows each section except the item at the last index, and reminders
                    // never add one. With [Section, Section, UpdateAppReminder] both sections get
                    // a band, but with [UpdateAppReminder, Section] no band is drawn.
                    if (index != items.lastIndex) {
                        KufarSpacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(16.dp)
                                .zalrezoBackground(color = KufarTheme.colors.background.surface.secondary)
                        )
                    }
                }
                is SettingsItem.UpdateAppReminder -> {
                    SettingsUpdateReminder(item, onUpdateReminderClosed)
                }
            }
        }
    }
}
