/*
 * Finds the index of the first or last list item whose whole extent lies inside the viewport by
 * scanning the visible items from the front or the back. It returns -1 when no item fits fully.
 */
package by.zalrezo.compose.helpers.extensions

import androidx.compose.foundation.lazy.LazyListState

private fun fullVisibleItemIndex(state: LazyListState, reversed: Boolean): Int {
    for (info in if (reversed) state.layoutInfo.visibleItemsInfo.reversed() else state.layoutInfo.visibleItemsInfo) {
        val offset = info.offset
        val end = info.offset + info.size
        // Both the item's start and its end must fall within the viewport, so an item clipped at
        // either edge is skipped.
        if (
            offset >= state.layoutInfo.viewportStartOffset && end <= state.layoutInfo.viewportEndOffset
        ) {
            return info.index
        }
    }
    return -1
}

fun LazyListState.firstFullVisibleItemIndex() =
    fullVisibleItemIndex(this, false)

fun LazyListState.lastFullVisibleItemIndex() =
    fullVisibleItemIndex(this, true)
