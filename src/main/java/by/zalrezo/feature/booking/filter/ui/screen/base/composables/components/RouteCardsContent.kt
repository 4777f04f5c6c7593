/*
 * Supplies the where step content by passing the popular cities and the selected address name to
 * RouteMainCardView. The name is null while no address is chosen.
 */
package by.zalrezo.feature.booking.filter.ui.screen.base.composables.components

import androidx.compose.runtime.Composable
import booking.filter.state.BaseFilterScreenState
import booking.filter.state.FilterAction

internal class RouteCardsContent(
    private val state: BaseFilterScreenState,
    private val handleAction: (FilterAction) -> Unit,
) {
    @Composable
    fun compose() {
        val options = state.where.popularCities
        val selectedName = state.where.selectAddress?.name

        RouteMainCardView(
            options,
            selectedName,
            handleAction,
        )
    }
}
