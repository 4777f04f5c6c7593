package by.zalrezo.compose.helpers.extensions

import androidx.compose.foundation.lazy.LazyListState

/** Index of the first item shown, even partly, in the list's viewport. */
fun LazyListState.firstVisibleItemIndex(): Int = firstVisibleItemIndex

/**
 * Index of the last item shown, even partly, in the list's viewport; the first visible index
 * while nothing is laid out yet.
 */
fun LazyListState.lastVisibleItemIndex(): Int =
    layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: firstVisibleItemIndex
