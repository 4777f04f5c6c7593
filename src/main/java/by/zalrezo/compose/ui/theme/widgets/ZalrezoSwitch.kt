package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.c4_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import palette.AppColors
import app.theme.tokens.ZalrezoTheme as AppTheme

/**
 * Wraps the Material switch so every colour slot comes from one AppSwitchColors value; callers
 * override colours by passing their own AppSwitchColors instead of touching SwitchDefaults.
 */
@Composable
fun ZalrezoSwitch(
    checked: Boolean,
    enabled: Boolean = true,
    colors: AppSwitchColors = zalrezoSwitchColors(),
    onCheckedChange: (Boolean) -> Unit,
) {
    // The composition local obtained from c4_2.d() is set to false only for this switch; other
    // composables keep the outer value.
    CompositionLocalProvider(c4_2.d() provides false) {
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
 * unchecked thumb states use the fixed AppColors.accentColor rather than a theme colour.
 */
@Composable
fun zalrezoSwitchColors(): AppSwitchColors = AppSwitchColors(
    checkedThumbColor = AppTheme.current.colors.secondarySurfaceColor,
    checkedTrackColor = AppTheme.current.colors.primarySurfaceColor,
    checkedTrackAlpha = 1f,
    uncheckedThumbColor = AppColors.accentColor,
    uncheckedTrackColor = AppTheme.current.colors.mainVariantTextColor,
    uncheckedTrackAlpha = 1f,
    disabledCheckedThumbColor = AppTheme.current.colors.thumbDisableColor,
    disabledCheckedTrackColor = AppTheme.current.colors.trackDisableColor,
    disabledUncheckedThumbColor = AppColors.accentColor,
    disabledUncheckedTrackColor = AppTheme.current.colors.backgroundColor
)
