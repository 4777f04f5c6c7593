/*
 * Supplies the guests step content by passing state.guest.rangeItems and handleAction straight to
 * GuestMainCardView.
 */
package by.zalrezo.feature.booking.filter.ui.screen.base.composables.components

import androidx.compose.runtime.Composable
import booking.filter.state.BaseFilterScreenState
import booking.filter.state.FilterAction

internal class GuestsContent(
    private val state: BaseFilterScreenState,
    private val handleAction: (FilterAction) -> Unit,
) {
    @Composable
    fun compose() {
        GuestMainCardView(
            state.guest.rangeItems,
            handleAction,
        )
    }
}
