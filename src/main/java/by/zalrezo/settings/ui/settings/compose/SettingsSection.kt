/*
 * Renders one settings section as a full-width column of its actions. Each action is drawn by
 * SettingsAction with the same click callback, and a thin neutral divider goes between
 * neighbouring actions.
 */
package by.zalrezo.settings.ui.settings.compose

import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.settings.ui.settings.data.SettingsAction
import by.zalrezo.settings.ui.settings.data.SettingsItem

@Composable
fun SettingsSection(
    section: SettingsItem.Section,
    onActionClicked: (SettingsAction) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
    ) {
        section.actions.forEachIndexed { index, action ->
            SettingsAction(action, onActionClicked)
            // Dividers go only between actions, so n actions give n − 1 dividers. A single action
            // gets none, and an empty list draws nothing.
            if (index != section.actions.lastIndex) {
                // Padding comes before the width, height and background modifiers, so the 1 dp
                // line is inset 16 dp on both sides instead of spanning the column.
                KufarSpacer(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .zalrezoBackground(color = KufarTheme.colors.border.neutral.base)
                )
            }
        }
    }
}
