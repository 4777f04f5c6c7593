package checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox
import androidx.compose.material3.Text

/**
 * The design system's checkbox with its label beside it; a tap anywhere on the row reports the
 * new checked value, and a disabled row reports nothing.
 */
@Composable
fun KufarCheckboxWithText(
    text: AnnotatedString,
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.toggleable(
            value = checked,
            enabled = enabled,
            role = Role.Checkbox,
            onValueChange = onCheckedChange,
        ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row handles the tap, so the box itself gets no click handler.
        Checkbox(checked = checked, onCheckedChange = null, enabled = enabled)
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.body.textStyle,
        )
    }
}
