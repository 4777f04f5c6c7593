package by.zalrezo.vas.ui.screen.raltavio.history.compose.components

import raltavio.history.intent.HistoryIntent
import androidx.compose.runtime.Composable
import by.zalrezo.compose.ui.theme.widgets.ZalrezoSimpleDatePickerDialog
import by.zalrezo.vas.ui.screen.raltavio.history.uidata.RaltaVioHistoryDateType

/**
 * Wraps the shared date picker for one history date field; the chosen date goes back tagged with
 * raltaVioHistoryDateType so the handler knows which field to update.
 */
@Composable
internal fun RaltaVioHistoryDatePickerDialog(
    firstDate: Long,
    secondDate: Long,
    yearRange: IntRange,
    raltaVioHistoryDateType: RaltaVioHistoryDateType,
    handleRaltaVioHistoryAction: (HistoryIntent) -> Unit
) {
    // Dismissing only sends CloseDatePickerDialog; confirming sends ConfirmNewDate, so closing
    // without a choice leaves both dates unchanged.
    ZalrezoSimpleDatePickerDialog(
        upperBoundMillis = firstDate,
        initialDateMillis = secondDate,
        yearRange = yearRange,
        onDismissButtonClick = {
            handleRaltaVioHistoryAction(HistoryIntent.CloseDatePickerDialog)
        }
    ) { date ->
        handleRaltaVioHistoryAction(HistoryIntent.ConfirmNewDate(raltaVioHistoryDateType, date))
    }
}
