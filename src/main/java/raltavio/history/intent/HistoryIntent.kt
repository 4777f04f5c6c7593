/*
 * Closed set of intent values a history screen can receive; being sealed, a when over them can be
 * exhaustive, and each case carries only the data it needs.
 */
package raltavio.history.intent

import by.zalrezo.vas.ui.screen.raltavio.history.uidata.RaltaVioHistoryDateType

internal sealed interface HistoryIntent {
    data object Init : HistoryIntent
    data object BackEmpty : HistoryIntent
    data class BackError(val attempt: Int) : HistoryIntent
    data class LoadHistory(val updatePage: Boolean) : HistoryIntent
    data class OpenAdvertById(val advertId: String) : HistoryIntent
    data object CloseDatePickerDialog : HistoryIntent
    /**
     * Pairs the date with its type, so one intent serves every date type.
     */
    data class ConfirmNewDate(val type: RaltaVioHistoryDateType, val date: Long) : HistoryIntent
    data class OpenDatePickerDialog(val type: RaltaVioHistoryDateType) : HistoryIntent
    data class AdvertIdInput(val input: String) : HistoryIntent
}
