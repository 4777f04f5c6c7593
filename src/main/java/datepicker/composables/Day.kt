/*
 * Turns a calendar day's state and position into a container colour, text colour, corner shape,
 * text style and click handler, then passes them to DayInternal for drawing. The shape depends on
 * both position and state, the text style and clickability depend on state alone, and the unique
 * state adds a marker.
 */
package datepicker.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration
import app.theme.tokens.ZalrezoTheme
import app.theme2.colorValue
import by.zalrezo.compose.designsystem.datepicker.ZalrezoDatePickerColors
import by.zalrezo.compose.designsystem.datepicker.ZalrezoDatePickerTypography
import by.zalrezo.compose.designsystem.datepicker.internal.data.CalendarUnitState
import by.zalrezo.compose.designsystem.datepicker.internal.data.DayPosition
import shapes.ZalrezoShape

@Composable
internal fun Day(
    text: String,
    colors: ZalrezoDatePickerColors,
    typography: ZalrezoDatePickerTypography,
    dayState: CalendarUnitState? = CalendarUnitState.DEFAULT,
    dayPosition: DayPosition? = DayPosition.DEFAULT,
    onClick: (() -> Unit)? = null,
) {
    // The container colour is requested as disabled only for IN_RANGE days, while the text colour
    // is always requested as enabled.
    val containerColor = colors.dayContainerColor(dayState, enabled = dayState != CalendarUnitState.IN_RANGE)
    val textColor = colors.dayTextColor(dayState, enabled = true)

    val shape =
        when {
            dayPosition == DayPosition.DEFAULT && dayState != CalendarUnitState.IN_RANGE -> {
                ZalrezoTheme.shapes.zeroBottomCorners()
            }

            dayPosition == DayPosition.UNIQUE_IN_WEEK && dayState == CalendarUnitState.IN_RANGE -> {
                ZalrezoTheme.shapes.zeroBottomCorners()
            }

            // Each non-else branch flattens the bottom corners. End-side positions also flatten
            // the start corners, so only the top end corner stays rounded.
            dayPosition == DayPosition.LAST_IN_RANGE -> {
                ZalrezoTheme.shapes.zeroBottomCorners().zeroStartCorners()
            }

            // Start-side positions (FIRS_IN_RANGE, START and START_IN_RANGE) flatten the end
            // corners, so only the top start corner stays rounded.
            dayPosition == DayPosition.FIRS_IN_RANGE -> {
                ZalrezoTheme.shapes.zeroBottomCorners().zeroEndCorners()
            }

            dayPosition == DayPosition.START -> {
                ZalrezoTheme.shapes.zeroBottomCorners().zeroEndCorners()
            }

            dayPosition == DayPosition.START_IN_RANGE -> {
                ZalrezoTheme.shapes.zeroBottomCorners().zeroEndCorners()
            }

            dayPosition == DayPosition.END -> {
                ZalrezoTheme.shapes.zeroBottomCorners().zeroStartCorners()
            }

            dayPosition == DayPosition.END_IN_RANGE -> {
                ZalrezoTheme.shapes.zeroBottomCorners().zeroStartCorners()
            }

            else -> {
                ZalrezoShape.zero
            }
        }

    val zalrezoTextStyle =
        when (dayState) {
            // Disabled days get a strikethrough by copying both the outer style and its nested
            // text style, changing only textDecoration.
            CalendarUnitState.DISABLED -> {
                typography.dayInColumTextStyle.copy(
                    textStyle =
                        typography.dayInColumTextStyle.textStyle.copy(
                            textDecoration = TextDecoration.LineThrough,
                        ),
                )
            }

            else -> {
                typography.dayInColumTextStyle
            }
        }

    DayInternal(
        text = text,
        containerColor = colorValue(containerColor),
        textColor = colorValue(textColor),
        textStyle = zalrezoTextStyle,
        shape = shape,
        isUniqueDay = dayState == CalendarUnitState.UNIQUE,
        onClick =
            if (dayState != CalendarUnitState.DISABLED) {
                onClick
            } else {
                null
            },
    )
}
