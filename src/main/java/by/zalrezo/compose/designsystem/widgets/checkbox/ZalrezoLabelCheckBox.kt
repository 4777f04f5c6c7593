/*
 * Draws one checkbox row as a clickable card holding a checkbox and a label. The widget keeps no
 * checked state of its own. A tap calls onCheckedChange with the negated checked value, and the
 * caller must pass the new value back for the box to change.
 */
package by.zalrezo.compose.designsystem.widgets.checkbox

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.widgets.checkbox.internal.CheckBoxColorToken
import by.zalrezo.compose.designsystem.widgets.checkbox.internal.ZalrezoCheckBoxTextStyle
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew

import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.toKufarTextStyle
import card.AppCard as ZalrezoCard

/**
 * token, state and error are handed straight to the inner Checkbox. The label is not affected by
 * error.
 */
@Composable
fun ZalrezoLabelCheckBox(
    modifier: Modifier = Modifier,
    labelText: String,
    checked: Boolean,
    style: ZalrezoCheckBoxTextStyle = ZalrezoCheckBoxTextStyle.SMALL,
    enabled: Boolean = true,
    token: CheckBoxColorToken? = CheckBoxColorToken.PRIMARY,
    state: ToggleableState? = null,
    error: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)?
) {
    // ignoreParentsPadding gets the same 6 dp and 4 dp as the content padding. The caller's
    // modifier is chained after the built-in ones. If onCheckedChange is null, a tap does nothing.
    ZalrezoCard(
        modifier = Modifier.ignoreParentsPadding(6.dp, 4.dp).fillMaxWidth().then(modifier),
        contentPadding = PaddingValues(horizontal = 6.dp, vertical = 4.dp),
        enabled = enabled,
        onClick = { onCheckedChange?.invoke(!checked) }
    ) {
        // Interaction in parent ZalrezoCard
        Checkbox(
            checked = checked,
            modifier = Modifier,
            enabled = enabled,
            colorTokens = token,
            state = state,
            isError = error,
            onCheckedChange = null,
        )
        // A weight of 1 gives the label the width the checkbox leaves over. Its color is always
        // the neutral primary text color, whether the row is enabled, disabled or in error.
        ZalrezoTextNew(
            modifier = Modifier.padding(start = 8.dp, end = 4.dp).weight(1f),
            text = labelText,
            style = style.textStyle.toKufarTextStyle(),
            color = KufarTheme.colors.text.neutral.primary
        )
    }
}
