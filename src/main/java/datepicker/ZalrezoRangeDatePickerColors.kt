/*
 * Maps a day cell's state to Compose colors for the range date picker. The data class holds one
 * ZalrezoColor per role. Its composable functions pick a role from the cell's flags and return the
 * color as State<Color>, either animated over 100 ms with animateColorAsState or held with
 * rememberUpdatedState. Both paths remember state, so these functions must be called from
 * composition.
 */
package datepicker

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

import app.theme2.ZalrezoColor

/**
 * These are theme colors for the range date picker. Each ZalrezoColor is turned into a Compose Color
 * through .value when a state is built.
 */
data class ZalrezoRangeDatePickerColors(
    val dayContentColor: ZalrezoColor,
    val selectedDayContentColor: ZalrezoColor,
    val selectedDayContainerColor: ZalrezoColor,
    val yearContentColor: ZalrezoColor,
    val selectedYearContentColor: ZalrezoColor,
    val selectedYearContainerColor: ZalrezoColor,
    val currentYearContentColor: ZalrezoColor,
    val weekdayContentColor: ZalrezoColor,
    val todayContentColor: ZalrezoColor,
    val todayDateBorderColor: ZalrezoColor,
    val containerColor: ZalrezoColor,
    val headlineContentColor: ZalrezoColor,
    val subheadContentColor: ZalrezoColor,
    val navigationContentColor: ZalrezoColor,
    val dividerColor: ZalrezoColor,
    val disabledDayContentColor: ZalrezoColor,
    val departureOnlyBorderColor: ZalrezoColor,
    val departureOnlyContentColor: ZalrezoColor,
    val dayInSelectionRangeContentColor: ZalrezoColor,
    val dayInSelectionRangeContainerColor: ZalrezoColor,
    val titleContentColor: ZalrezoColor,
    val disabledSelectedDayContentColor: ZalrezoColor,
    val disabledSelectedDayContainerColor: ZalrezoColor,
    val disabledSelectedYearContentColor: ZalrezoColor,
    val disabledYearContentColor: ZalrezoColor,
    val disabledSelectedYearContainerColor: ZalrezoColor
) {

    @Composable
    fun dayContainerColor(selected: Boolean, enabled: Boolean, animate: Boolean): State<Color> {
        // Only selection decides the container: a selected day gets selectedDayContainerColor, and
        // any other day gets Color.Unspecified.
        val targetValue = if (selected) {
            selectedDayContainerColor.color
        } else {
            Color.Unspecified
        }
        // With animate true, the state fades to a new target over 100 ms. With animate false, it
        // switches to the new target at once.
        return if (animate) {
            animateColorAsState(targetValue, tween(durationMillis = 100))
        } else {
            rememberUpdatedState(targetValue)
        }
    }

    @Composable
    fun dayContentColor(
        today: Boolean,
        selected: Boolean,
        animate: Boolean,
        enabled: Boolean,
        disabled: Boolean,
    ): State<Color> {
        // The branches are checked top to bottom and the first match wins: selected, then
        // disabled, then the two animate branches, then today, then enabled. For example,
        // selected=false, disabled=false, animate=true and enabled=true give
        // dayInSelectionRangeContentColor, even when today is true.
        val targetValue = when {
            selected -> selectedDayContentColor
            disabled -> disabledDayContentColor
            animate && enabled -> dayInSelectionRangeContentColor
            animate && !enabled -> disabledDayContentColor
            today -> todayContentColor
            enabled -> dayContentColor
            else -> disabledDayContentColor
        }
        // The Compose Color is read once from the chosen ZalrezoColor, so both return branches
        // hold the same value.
        val colorValue = targetValue.color
        return if (animate) {
            rememberUpdatedState(colorValue)
        } else {
            animateColorAsState(colorValue, tween(durationMillis = 100))
        }
    }

}
