/*
 * Draws one notification category row: a checkbox, then an emphasized title with an optional
 * caption below it. The checkbox drops the Boolean it reports and calls the parameterless toggle
 * callback, so the caller owns the checked state and must flip it.
 */
package notifications.registration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import app.theme.tokens.ZalrezoTheme
import ui.typography.emphasized
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer

@Composable
fun NotificationRegistrationCategoryItem(
    title: String,
    description: String,
    checked: Boolean,
    onToggleClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
    ) {
        // Tapping always reports a toggle, never a target value, so a caller that ignores
        // `checked` could drift out of sync.
        Checkbox(checked = checked, onCheckedChange = { onToggleClick() })

        ZalrezoBackgroundSpacer(width = 8.dp)

        Column {
            ZalrezoText(title, style = ZalrezoTheme.typography.body.emphasized())

            // An empty description skips both the 4 dp gap and the caption, leaving a title-only
            // row.
            if (description.isNotEmpty()) {
                ZalrezoBackgroundSpacer(height = 4.dp)

                ZalrezoText(description, style = ZalrezoTheme.typography.caption)
            }
        }
    }
}
