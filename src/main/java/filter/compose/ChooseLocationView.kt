/*
 * Renders one selectable location row: a label that takes the remaining width, a checkbox at the
 * end, and a padded divider underneath. Tapping the row and toggling the checkbox both call the
 * same onClick, so the caller owns the checked state and must pass the updated value back in.
 */
package filter.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import compose.widgets.dividers.ZalrezoMaxWidthDivider
import app.theme.tokens.ZalrezoTheme
import ui.typography.ZalrezoColors

@Composable
internal fun LocationOption(
    label: String,
    checked: Boolean,
    onClick: () -> Unit
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZalrezoTextNew(
                text = label,
                style = ZalrezoColors.bodyStyle(ZalrezoTheme.typography.body),
                color = ZalrezoTheme.colors.text.neutral.primary,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f)
            )
            Checkbox(
                checked = checked,
                onCheckedChange = { onClick() },
                modifier = Modifier.padding(end = 16.dp)
            )
        }
        ZalrezoMaxWidthDivider(
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
