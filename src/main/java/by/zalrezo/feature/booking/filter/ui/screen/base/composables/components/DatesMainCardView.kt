package by.zalrezo.feature.booking.filter.ui.screen.base.composables.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.datepicker.DatePickerSelection.RangeSelection
import by.zalrezo.compose.designsystem.datepicker.DatePickerSelection.SimpleSelection
import by.zalrezo.compose.designsystem.datepicker.RangeDatePickerType
import by.zalrezo.compose.designsystem.datepicker.RangeCalendarView
import by.zalrezo.compose.designsystem.datepicker.defaultColors
import by.zalrezo.compose.designsystem.datepicker.defaultTypography
import by.zalrezo.compose.designsystem.datepicker.selectableDates
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import booking.filter.state.FilterAction
import by.zalrezo.resources.R
import card.AppCardColumn as KufarCardColumn
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.toTextStyle
import java.time.LocalDate

/**
 * Card with a booking range calendar; the chosen range leaves only through handleAction as
 * SelectRangeDate.
 */
@Composable
fun DatesMainCardView(
    fromDate: LocalDate?,
    toDate: LocalDate?,
    handleAction: (action: FilterAction) -> Unit
) {
    KufarCardColumn(
        backgroundColor = KufarTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The remember block runs once, so later changes to fromDate or toDate do not reset the
        // selection. The var is a plain local, so onSelectDate reassigns it without recomposing,
        // and the next recomposition brings back the remembered value.
        var rangeSelection = remember {
            RangeSelection(
                true,
                RangeDatePickerType.BOOKING,
                SimpleSelection(fromDate),
                SimpleSelection(toDate),
                selectableDates()
            )
        }

        // The title takes one format argument, and here it is always the literal "?".
        ZalrezoTextNew(
            text = stringResource(id = R.string.booking_base_filters_when_title, "?"),
            modifier = Modifier.padding(bottom = 8.dp),
            style = KufarTheme.typography.title.toTextStyle(),
        )
        // onSelectDate fires for each intermediate pick and only updates the local selection;
        // onSelectedRange is the one that reports the range.
        RangeCalendarView(
            rangeSelection = rangeSelection,
            colors = defaultColors(),
            typography = defaultTypography(),
            doneText = stringResource(id = R.string.button_continue),
            onSelectDate = { from, to ->
                rangeSelection = rangeSelection.copy(
                    from = rangeSelection.from.copy(selectDate = from),
                    to = rangeSelection.to.copy(selectDate = to)
                )
            },
            onSelectedRange = { from, to ->
                handleAction(FilterAction.SelectRangeDate(from, to))
            }
        )
    }
}
