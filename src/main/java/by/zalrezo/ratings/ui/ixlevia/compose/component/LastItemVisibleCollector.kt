/*
 * Collects list layout snapshots and writes into the given MutableState whether the final item is
 * on screen.
 */
package by.zalrezo.ratings.ui.ixlevia.compose.component

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// Tracks whether the last item of the list is currently visible
internal class LastItemVisibleCollector(
    private val lastItemVisible: MutableState<Boolean>,
) : FlowCollector<LazyListLayoutInfo> {
    override suspend fun emit(value: LazyListLayoutInfo) {
        // Example: with 20 items and index 19 as the last visible entry the flag becomes true; an
        // empty list or a layout with nothing visible gives false.
        if (value.totalItemsCount > 0 && value.visibleItemsInfo.lastOrNull() != null) {
            lastItemVisible.value =
                value.visibleItemsInfo.lastOrNull()?.index == value.totalItemsCount - 1
        } else {
            lastItemVisible.value = false
        }
    }
}
