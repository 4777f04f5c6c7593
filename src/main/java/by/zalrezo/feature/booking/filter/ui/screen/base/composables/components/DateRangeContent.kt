/*
 * Supplies the dates step content by passing the start and end of state.whenData.selectedDates to
 * DatesMainCardView. Both are null when no range is selected.
 */
package by.zalrezo.feature.booking.filter.ui.screen.base.composables.components

import androidx.compose.runtime.Composable
import booking.filter.state.BaseFilterScreenState
import booking.filter.state.FilterAction

internal class DateRangeContent(
    private val state: BaseFilterScreenState,
    private val handleAction: (FilterAction) -> Unit,
) {
    @Composable
    fun compose() {
        DatesMainCardView(
            state.whenData.selectedDates
                ?.first,
            state.whenData.selectedDates
                ?.second,
            handleAction,
        )
    }
}
