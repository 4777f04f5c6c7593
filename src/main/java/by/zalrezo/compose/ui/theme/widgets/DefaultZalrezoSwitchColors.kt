/*
 * Holds eight switch colors and two track alphas, covering thumb and track for checked and
 * unchecked states, enabled or disabled; the disabled states carry no alpha.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.ui.graphics.Color

data class DefaultZalrezoSwitchColors(
    val checkedThumbColor: Color,
    val checkedTrackColor: Color,
    val checkedTrackAlpha: Float,
    val uncheckedThumbColor: Color,
    val uncheckedTrackColor: Color,
    val uncheckedTrackAlpha: Float,
    val disabledCheckedThumbColor: Color,
    val disabledCheckedTrackColor: Color,
    val disabledUncheckedThumbColor: Color,
    val disabledUncheckedTrackColor: Color
)
