/*
 * Scrolls a year grid to the selected date's year, or to the current year when no date is given; a
 * year missing from the list leaves the grid where it is.
 */
package by.zalrezo.compose.designsystem.datepicker.internal.composables.year

import androidx.compose.foundation.lazy.grid.LazyGridState
import java.time.LocalDate
import java.time.Year

internal suspend fun scrollToSelectedYear(
    selectedDate: LocalDate?,
    years: List<Int>,
    gridState: LazyGridState
) {
    val selectedYear = selectedDate?.year ?: Year.now().value
    val yearIndex = years.indexOf(selectedYear)

    if (yearIndex >= 0) {
        gridState.scrollToItem(yearIndex)
    }
}
