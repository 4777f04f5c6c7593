/*
 * Turns filter effects into navigation: showing results and closing both trigger the back
 * callback, while a search-address effect triggers the other callback.
 */
package by.zalrezo.feature.booking.filter.ui.screen.base.composables.components

import booking.filter.state.FilterEffect
import kotlinx.coroutines.flow.FlowCollector

internal class BackOrSearchCollector(
    private val onBackPressed: () -> Unit,
    private val onShowSearchAddress: () -> Unit,
) : FlowCollector<FilterEffect> {
    override suspend fun emit(value: FilterEffect) {
        when (value) {
            FilterEffect.ShowResult,
            FilterEffect.Close -> {
                onBackPressed()
            }
            is FilterEffect.ShowSearchAddress -> {
                onShowSearchAddress()
            }
        }
    }
}
