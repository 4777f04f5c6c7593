/*
 * Holds the immutable UI state of a date-filtered history list: its items, the chosen start and
 * end dates, the selectable year range, and the loading, empty, error and paging flags.
 */
package raltavio.history.intent

import by.zalrezo.vas.ui.screen.raltavio.history.data.RaltaVioHistoryDate
import by.zalrezo.vas.ui.screen.raltavio.history.uidata.RaltaVioHistoryDateType
import java.time.LocalDate
import kotlin.ranges.IntRange as YearRange

data class RaltaVioHistoryState(
    val items: List<HistoryListItem> = emptyList(),
    val startDate: RaltaVioHistoryDate = RaltaVioHistoryDate("", 0),
    val endDate: RaltaVioHistoryDate = RaltaVioHistoryDate("", 0),
    val yearRange: YearRange = LocalDate.now().year.let { YearRange(it, it) },
    val todayMillis: Long = System.currentTimeMillis(),
    val adId: String = "",
    val loading: Boolean = false,
    val datePickerDialog: RaltaVioHistoryDateType? = null,
    val empty: Boolean = false,
    val error: Boolean = false,
    val attempt: Int = 0,
    val canLoadMore: Boolean = false,
    val filterEnabled: Boolean = true,
    val initialDataChanged: Boolean = false,
)
