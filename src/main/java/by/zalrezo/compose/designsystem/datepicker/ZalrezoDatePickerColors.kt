/*
 * Holds the color tokens for each part of a date picker and turns a day cell's CalendarUnitState
 * into Compose color states for the cell background and its text. Both lookups first pick a token
 * by state. They then either animate toward that color over 100 ms or return it directly through
 * rememberUpdatedState, so they must run inside composition. The class is not a data class, so
 * equality, hashing and printing are written out by hand over all sixteen tokens, and a new token
 * must be added to all three.
 */
package by.zalrezo.compose.designsystem.datepicker

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import by.zalrezo.compose.designsystem.datepicker.internal.data.CalendarUnitState
import app.theme2.ZalrezoColor

class ZalrezoDatePickerColors(
    val toDayBackgroundContainerColor: ZalrezoColor,
    val emptyDayBackgroundColor: ZalrezoColor,
    val defaultDayTextColor: ZalrezoColor,
    val todayDayTextColor: ZalrezoColor,
    val activeDayTextColor: ZalrezoColor,
    val inaccessibleDayTextColor: ZalrezoColor,
    val disabledDayTextColor: ZalrezoColor,
    val weekDaysTextColor: ZalrezoColor,
    val yearTextColor: ZalrezoColor,
    val yearCurrentTextColor: ZalrezoColor,
    val monthSwitcherTextColor: ZalrezoColor,
    val monthSwitcherIconColor: ZalrezoColor,
    val monthSwitcherIconBorderColor: ZalrezoColor,
    val datePickerFieldLabelTextColor: ZalrezoColor,
    val dateInRangeBackgroundContainerColor: ZalrezoColor,
    val selectedRangeDatesTextColor: ZalrezoColor,
) {
    /**
     * Only active and in-range days get a filled background. Every other state is transparent, so
     * the cell shows whatever lies behind it.
     */
    @Composable
    internal fun dayContainerColor(calendarUnitState: CalendarUnitState, enabledAnimation: Boolean): State<Color> {
        val containerColor = when (calendarUnitState) {
            CalendarUnitState.ACTIVE -> toDayBackgroundContainerColor.color
            CalendarUnitState.IN_RANGE -> dateInRangeBackgroundContainerColor.color
            else -> Color.Transparent
        }

        // With animation, a state change fades from the old color to the new one over 100 ms;
        // without it, the new color appears at once. If enabledAnimation flips between
        // recompositions, a different composable is called at this point, so a running animation
        // is dropped.
        return if (enabledAnimation) {
            animateColorAsState(
                targetValue = containerColor,
                animationSpec = tween(100),
            )
        } else {
            rememberUpdatedState(containerColor)
        }
    }


    /**
     * Each listed state maps to its own text token, except that in-range days reuse the today
     * token. Any other state falls back to the theme's mainColor.
     */
    @Composable
    internal fun dayTextColor(calendarUnitState: CalendarUnitState, enabledAnimation: Boolean): State<Color> {
        val containerColor = when (calendarUnitState) {
            CalendarUnitState.DEFAULT -> defaultDayTextColor.color
            CalendarUnitState.TODAY -> todayDayTextColor.color
            CalendarUnitState.ACTIVE -> activeDayTextColor.color
            CalendarUnitState.INACCESSIBLE -> inaccessibleDayTextColor.color
            CalendarUnitState.DISABLED -> disabledDayTextColor.color
            CalendarUnitState.IN_RANGE -> todayDayTextColor.color
            else -> ZalrezoColor.mainColor.color
        }

        // Makes the same animate-or-snap choice as dayContainerColor, with the same 100 ms tween.
        return if (enabledAnimation) {
            animateColorAsState(
                targetValue = containerColor,
                animationSpec = tween(100),
            )
        } else {
            rememberUpdatedState(containerColor)
        }
    }

    /**
     * Two instances are equal when all sixteen tokens compare equal under ZalrezoColor's own
     * equals. The identity check returns early when both references are the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZalrezoDatePickerColors) return false

        if (toDayBackgroundContainerColor != other.toDayBackgroundContainerColor) return false
        if (emptyDayBackgroundColor != other.emptyDayBackgroundColor) return false
        if (defaultDayTextColor != other.defaultDayTextColor) return false
        if (todayDayTextColor != other.todayDayTextColor) return false
        if (activeDayTextColor != other.activeDayTextColor) return false
        if (inaccessibleDayTextColor != other.inaccessibleDayTextColor) return false
        if (disabledDayTextColor != other.disabledDayTextColor) return false
        if (weekDaysTextColor != other.weekDaysTextColor) return false
        if (yearTextColor != other.yearTextColor) return false
        if (yearCurrentTextColor != other.yearCurrentTextColor) return false
        if (monthSwitcherTextColor != other.monthSwitcherTextColor) return false
        if (monthSwitcherIconColor != other.monthSwitcherIconColor) return false
        if (monthSwitcherIconBorderColor != other.monthSwitcherIconBorderColor) return false
        if (datePickerFieldLabelTextColor != other.datePickerFieldLabelTextColor) return false
        if (dateInRangeBackgroundContainerColor != other.dateInRangeBackgroundContainerColor) return false
        if (selectedRangeDatesTextColor != other.selectedRangeDatesTextColor) return false

        return true
    }

    /**
     * Folds each token's hash in field order with the usual 31 multiplier; for two tokens hashing
     * to 1 and 2, the result is 31*1+2 = 33. Int overflow wraps silently, which does no harm here.
     * It reads the same fields as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = toDayBackgroundContainerColor.hashCode()
        result = 31 * result + emptyDayBackgroundColor.hashCode()
        result = 31 * result + defaultDayTextColor.hashCode()
        result = 31 * result + todayDayTextColor.hashCode()
        result = 31 * result + activeDayTextColor.hashCode()
        result = 31 * result + inaccessibleDayTextColor.hashCode()
        result = 31 * result + disabledDayTextColor.hashCode()
        result = 31 * result + weekDaysTextColor.hashCode()
        result = 31 * result + yearTextColor.hashCode()
        result = 31 * result + yearCurrentTextColor.hashCode()
        result = 31 * result + monthSwitcherTextColor.hashCode()
        result = 31 * result + monthSwitcherIconColor.hashCode()
        result = 31 * result + monthSwitcherIconBorderColor.hashCode()
        result = 31 * result + datePickerFieldLabelTextColor.hashCode()
        result = 31 * result + dateInRangeBackgroundContainerColor.hashCode()
        result = 31 * result + selectedRangeDatesTextColor.hashCode()

        return result
    }

    /**
     * Prints every token as name=value, in declaration order.
     */
    override fun toString(): String {
        return "ZalrezoDatePickerColors(" +
                "toDayBackgroundContainerColor=$toDayBackgroundContainerColor, " +
                "emptyDayBackgroundColor=$emptyDayBackgroundColor, " +
                "defaultDayTextColor=$defaultDayTextColor, " +
                "todayDayTextColor=$todayDayTextColor, " +
                "activeDayTextColor=$activeDayTextColor, " +
                "inaccessibleDayTextColor=$inaccessibleDayTextColor, " +
                "disabledDayTextColor=$disabledDayTextColor, " +
                "weekDaysTextColor=$weekDaysTextColor, " +
                "yearTextColor=$yearTextColor, " +
                "yearCurrentTextColor=$yearCurrentTextColor, " +
                "monthSwitcherTextColor=$monthSwitcherTextColor, " +
                "monthSwitcherIconColor=$monthSwitcherIconColor, " +
                "monthSwitcherIconBorderColor=$monthSwitcherIconBorderColor, " +
                "datePickerFieldLabelTextColor=$datePickerFieldLabelTextColor, " +
                "dateInRangeBackgroundContainerColor=$dateInRangeBackgroundContainerColor, " +
                "selectedRangeDatesTextColor=$selectedRangeDatesTextColor" +
                ")"
    }
}
