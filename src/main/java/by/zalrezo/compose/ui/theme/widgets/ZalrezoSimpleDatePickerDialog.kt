/*
 * Shows a Material 3 date picker dialog styled with ZalrezoTheme tokens and reports the picked day
 * as epoch milliseconds. An optional initial date is checked against the year range before it
 * seeds the picker state, and an optional upper bound limits which days can be picked. The dismiss
 * button, the close icon, a dismiss request from the dialog and confirming with no day selected
 * all call onDismissButtonClick. zalrezoDatePickerDefaultColors gives one palette to both the
 * dialog container and the inner picker.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsVerticalPadding
import by.zalrezo.resources.R
import app.icons.basic.CloseBold
import icons.IconHolderB
import java.time.Instant
import java.time.ZoneOffset
import app.theme.tokens.ZalrezoTheme

/**
 * Both millisecond inputs and the value passed to onConfirmButtonClick are UTC epoch milliseconds,
 * the form DatePickerState uses; the button labels default to the cancel and ok string resources.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZalrezoSimpleDatePickerDialog(
    supportingText: String? = null,
    upperBoundMillis: Long? = null,
    initialDateMillis: Long? = null,
    yearRange: IntRange = DatePickerDefaults.YearRange,
    dismissButtonText: String = stringResource(R.string.cancel),
    confirmButtonText: String = stringResource(R.string.ok),
    onDismissButtonClick: () -> Unit,
    onConfirmButtonClick: ((date: Long) -> Unit)? = null
) {
    // The initial date is dropped when its year lies outside the year range
    val validInitialDateMillis = remember(initialDateMillis, yearRange) {
        // The year is read in UTC to match how the picker stores days. For example,
        // initialDateMillis 0 falls in 1970, so with yearRange 1990..2030 the picker opens with
        // nothing selected. Because it is keyed on both inputs, the check runs again only when one
        // of them changes.
        initialDateMillis?.takeIf { it ->
            val year = Instant.ofEpochMilli(it)
                .atZone(ZoneOffset.UTC)
                .year
            year in yearRange
        }
    }

    val datePickerState: DatePickerState = rememberDatePickerState(
        initialSelectedDateMillis = validInitialDateMillis,
        yearRange = yearRange,
        // Only dates before the upper bound are selectable
        selectableDates = object : SelectableDates {
            // The comparison is strict, so the day whose UTC midnight equals the bound is
            // excluded. With upperBoundMillis 86_400_000, the day at 0 can be picked and the day
            // at 86_400_000 cannot. A null bound allows every day.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                upperBoundMillis?.let { utcTimeMillis < upperBoundMillis } ?: true
        }
    )

    // The confirm button gets 8dp padding on every side, while the dismiss button gets vertical
    // padding only.
    val confirmButton: @Composable () -> Unit = {
        val confirmButtonPadding = 8.dp
        DialogButton(
            modifier = Modifier.padding(
                horizontal = confirmButtonPadding, vertical = confirmButtonPadding
            ),
            text = confirmButtonText,
            onClick = {
                val selectedDateMillis = datePickerState.selectedDateMillis
                if (selectedDateMillis == null) {
                    // Confirming with nothing selected behaves like cancelling.
                    onDismissButtonClick()
                } else {
                    // If no confirm callback is supplied, confirming a selected day leads to no
                    // call at all.
                    onConfirmButtonClick?.invoke(selectedDateMillis)
                }
            },
            primary = false
        )
    }

    val dismissButton: @Composable () -> Unit = {
        DialogButton(
            modifier = Modifier.padding(vertical = 8.dp),
            text = dismissButtonText,
            onClick = onDismissButtonClick,
            primary = true
        )
    }

    // The theme's large shape is used for the dialog container.
    val containerShape = ZalrezoTheme.shapes.large.shape

    // onDismissRequest, which fires on back presses and taps outside the dialog, goes to the same
    // callback as the dismiss button. The palette function is called here and again for the
    // DatePicker, so the container and the picker match.
    DatePickerDialog(
        confirmButton = confirmButton,
        onDismissRequest = onDismissButtonClick,
        dismissButton = dismissButton,
        shape = containerShape,
        colors = zalrezoDatePickerDefaultColors(),
    ) {
        // An empty supportingText counts as absent. Without a title line the picker passes 40dp to
        // ignoreParentsVerticalPadding, and with one it passes 20dp.
        val verticalPadding = when (supportingText.isNullOrEmpty()) {
            true -> 40.dp
            false -> 20.dp
        }

        // Close button drawn above the date picker in the top end corner
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(10f)
                .padding(top = 6.dp, end = 12.dp),
            contentAlignment = Alignment.TopEnd
        ) {
            // The trailing lambda is the click handler. The 28dp icon sits 6dp from the top and
            // 12dp from the end.
            ZalrezoClickableImage(
                zalrezoIcon = IconHolderB.CloseBold,
                modifier = Modifier.size(28.dp),
                tint = ZalrezoTheme.colors.icon.neutral.primary
            ) {
                onDismissButtonClick()
            }
        }

        // showModeToggle false keeps the picker in calendar mode with no switch to text entry. The
        // title slot stays empty when there is no supporting text.
        DatePicker(
            state = datePickerState,
            modifier = Modifier.ignoreParentsVerticalPadding(verticalPadding),
            colors = zalrezoDatePickerDefaultColors(),
            title = {
                if (!supportingText.isNullOrEmpty()) {
                    // The 52dp end padding keeps the single line clear of the close icon, which
                    // covers 12dp + 28dp = 40dp from the end edge. The three chained padding calls
                    // add up the same as one call with all three sides.
                    ZalrezoText(
                        text = supportingText,
                        modifier = Modifier
                            .padding(
                                top = 32.dp
                            )
                            .padding(
                                start = 24.dp
                            )
                            .padding(
                                end = 52.dp
                            ),
                        maxLines = 1
                    )
                }
            },
            showModeToggle = false
        )
    }
}

/**
 * Maps ZalrezoTheme tokens onto DatePickerDefaults.colors, passing each argument by name, so any
 * one color can be overridden while the rest keep the theme defaults. The green accent marks the
 * selected day and year, today, the weekdays and the current year. Disabled days, such as those at
 * or after upperBoundMillis, use the tertiary neutral text color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun zalrezoDatePickerDefaultColors(
    dayContentColor: Color = ZalrezoTheme.colors.text.neutral.primary,
    selectedDayContentColor: Color = ZalrezoTheme.colors.background.primary,
    selectedDayContainerColor: Color = ZalrezoTheme.colors.background.accent.green.base,
    yearContentColor: Color = ZalrezoTheme.colors.text.neutral.primary,
    selectedYearContentColor: Color = ZalrezoTheme.colors.text.neutral.primary,
    selectedYearContainerColor: Color = ZalrezoTheme.colors.background.accent.green.base,
    currentYearContentColor: Color = ZalrezoTheme.colors.text.accent.green.base,
    weekdayContentColor: Color = ZalrezoTheme.colors.text.accent.green.base,
    todayContentColor: Color = ZalrezoTheme.colors.text.accent.green.base,
    todayDateBorderColor: Color = ZalrezoTheme.colors.text.accent.green.base,
    containerColor: Color = ZalrezoTheme.colors.background.primary,
    headlineContentColor: Color = ZalrezoTheme.colors.text.neutral.primary,
    subheadContentColor: Color = ZalrezoTheme.colors.text.neutral.primary,
    navigationContentColor: Color = ZalrezoTheme.colors.text.neutral.primary,
    dividerColor: Color = ZalrezoTheme.colors.border.neutral.tertiary,
    disabledDayContentColor: Color = ZalrezoTheme.colors.text.neutral.tertiary,
): DatePickerColors = DatePickerDefaults.colors(
    containerColor = containerColor,
    headlineContentColor = headlineContentColor,
    weekdayContentColor = weekdayContentColor,
    subheadContentColor = subheadContentColor,
    navigationContentColor = navigationContentColor,
    yearContentColor = yearContentColor,
    currentYearContentColor = currentYearContentColor,
    selectedYearContentColor = selectedYearContentColor,
    selectedYearContainerColor = selectedYearContainerColor,
    dayContentColor = dayContentColor,
    disabledDayContentColor = disabledDayContentColor,
    selectedDayContentColor = selectedDayContentColor,
    selectedDayContainerColor = selectedDayContainerColor,
    todayContentColor = todayContentColor,
    todayDateBorderColor = todayDateBorderColor,
    dividerColor = dividerColor,
)
