package by.zalrezo.compose.designsystem.widgets.checkbox

import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.checkbox.internal.CheckBoxColorToken

/**
 * The design system's checkbox: a Material 3 checkbox filled with the token's colour when checked
 * (the brand colour for PRIMARY), with a red frame when isError is set. A non-null state draws the
 * three-state box instead, whose click reports true unless the box is already fully on. A null
 * onCheckedChange leaves the box without its own click handling, for rows that handle the tap.
 */
@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colorTokens: CheckBoxColorToken? = CheckBoxColorToken.PRIMARY,
    state: ToggleableState? = null,
    isError: Boolean = false,
) {
    val checkedColor = when (colorTokens) {
        CheckBoxColorToken.BLUE -> ZalrezoTheme.colors.background.accent.blue.base
        CheckBoxColorToken.VIOLET -> ZalrezoTheme.colors.background.accent.violet.base
        CheckBoxColorToken.PRIMARY, null -> ZalrezoTheme.colors.background.control.selected
    }
    val colors = CheckboxDefaults.colors(
        checkedColor = checkedColor,
        uncheckedColor = if (isError) ZalrezoTheme.colors.border.accent.red else ZalrezoTheme.colors.border.control.regular,
        checkmarkColor = ZalrezoTheme.colors.icon.inverse.primary,
        disabledCheckedColor = ZalrezoTheme.colors.background.control.disabled,
        disabledUncheckedColor = ZalrezoTheme.colors.border.neutral.tertiary,
    )
    if (state != null) {
        TriStateCheckbox(
            state = state,
            onClick = onCheckedChange?.let { onChange -> { onChange(state != ToggleableState.On) } },
            modifier = modifier,
            enabled = enabled,
            colors = colors,
        )
    } else {
        androidx.compose.material3.Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            enabled = enabled,
            colors = colors,
        )
    }
}
