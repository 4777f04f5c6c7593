package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme2.ZalrezoColor
import app.theme.tokens.ZalrezoTheme as AppTheme

/**
 * Wraps the Material switch so every colour slot comes from one DefaultZalrezoSwitchColors value; callers
 * override colours by passing their own DefaultZalrezoSwitchColors instead of touching SwitchDefaults.
 */
@Composable
fun ZalrezoSwitch(
    checked: Boolean,
    enabled: Boolean = true,
    colors: DefaultZalrezoSwitchColors = zalrezoSwitchColors(),
    onCheckedChange: (Boolean) -> Unit,
) {
    // Minimum interactive size enforcement is set to false only for this switch; other
    // composables keep the outer value.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = colors.checkedThumbColor,
                checkedTrackColor = colors.checkedTrackColor,
                checkedTrackAlpha = colors.checkedTrackAlpha,
                uncheckedThumbColor = colors.uncheckedThumbColor,
                uncheckedTrackColor = colors.uncheckedTrackColor,
                uncheckedTrackAlpha = colors.uncheckedTrackAlpha,
                disabledCheckedThumbColor = colors.disabledCheckedThumbColor,
                disabledCheckedTrackColor = colors.disabledCheckedTrackColor,
                disabledUncheckedThumbColor = colors.disabledUncheckedThumbColor,
                disabledUncheckedTrackColor = colors.disabledUncheckedTrackColor,
            )
        )
    }
}

/**
 * Reads the current AppTheme at composition time, so the colours follow theme changes; both
 * unchecked thumb states use the fixed ZalrezoColor.accentColor rather than a theme colour.
 */
@Composable
fun zalrezoSwitchColors(): DefaultZalrezoSwitchColors = DefaultZalrezoSwitchColors(
    checkedThumbColor = AppTheme.colors.background.primary,
    checkedTrackColor = AppTheme.colors.background.control.selected,
    checkedTrackAlpha = 1f,
    uncheckedThumbColor = ZalrezoColor.accentColor.color,
    uncheckedTrackColor = AppTheme.colors.background.control.unselected,
    uncheckedTrackAlpha = 1f,
    disabledCheckedThumbColor = AppTheme.colors.background.neutral.secondary,
    disabledCheckedTrackColor = AppTheme.colors.background.control.disabled,
    disabledUncheckedThumbColor = ZalrezoColor.accentColor.color,
    disabledUncheckedTrackColor = AppTheme.colors.background.primary
)
