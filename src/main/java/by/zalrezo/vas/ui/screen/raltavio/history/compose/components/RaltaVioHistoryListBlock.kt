/*
 * Renders a paged history list in a LazyColumn: a header item, the filter block, date headers with
 * entries, and a loader at the end while a page loads. A floating button, drawn above the list,
 * scrolls back to the top. Two derived states read the list's layout: one requests the next page
 * with HistoryIntent.LoadHistory(false) once the last item is on screen, and the other shows or
 * hides the button. The function only reads the given state and sends intents to the caller.
 */
package by.zalrezo.vas.ui.screen.raltavio.history.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import by.zalrezo.compose.designsystem.animation.ZalrezoScaleAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as ZalrezoBackground

import kotlinx.coroutines.launch

import raltavio.history.intent.HistoryIntent
import raltavio.history.intent.HistoryListItem
import raltavio.history.intent.RaltaVioHistoryState

import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer

import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun BoxScope.RaltaVioHistoryListBlock(
    raltaVioHistoryState: RaltaVioHistoryState,
    handleRaltaVioHistoryAction: (HistoryIntent) -> Unit
) {
    val lazyListState = rememberLazyListState()
    // The key is canLoadMore because the lambda captures this call's state object; without the
    // key, the derived state would keep reading the first canLoadMore value.
    val paginateState = remember(raltaVioHistoryState.canLoadMore) {
        derivedStateOf {
            isLoadMoreTriggered(lazyListState, raltaVioHistoryState)
        }
    }
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // offset change.
    val listVisibleState = remember {
        derivedStateOf {
            isScrolledDown(lazyListState)
        }
    }
    // Keyed on the boolean itself, so the effect restarts only when the value flips. While it
    // stays true, no second request is sent; it must go false and then true again first.
    LaunchedEffect(readBooleanState(paginateState)) {
        if (shouldStartPaginate(paginateState)) {
            handleRaltaVioHistoryAction(HistoryIntent.LoadHistory(false))
        }
    }


    val isListVisible = isListVisible(listVisibleState)
    val modifier =
        Modifier
            .fillMaxWidth()
            .ZalrezoBackground(KufarTheme.colors.background.primary)
    // Scroll-to-top button, shown once the list is scrolled down
    ZalrezoScaleAnimatedVisibility(
        isListVisible,
        Modifier
            .zIndex(1f)
            .align(Alignment.BottomEnd)
            .padding(end = 24.dp, bottom = 32.dp)
    ) {
        // The scope belongs to the button's composition, so a pending scroll is cancelled if the
        // button leaves.
        val coroutineScope = rememberCoroutineScope()
        FloatingActionButton(
            onClick = {
                coroutineScope.launch {
                    // scrollToItem jumps without animation and suspends, so it needs the
                    // coroutine.
                    lazyListState.scrollToItem(0)
                }
            },
            content = RaltaVioHistoryListComposables.iconLambda
        )
    }
    LazyColumn(
        modifier = modifier,
        state = lazyListState
    ) {
        buildLazyColumnContent(raltaVioHistoryState, handleRaltaVioHistoryAction, this)
    }
}

/**
 * Returns true only when paging is allowed and the final item is laid out.
 */
private fun isLoadMoreTriggered(
    lazyListState: LazyListState,
    raltaVioHistoryState: RaltaVioHistoryState,
): Boolean {
    // Adding 1 turns the index into a count: with 10 items, a last visible index of 9 gives 10,
    // which matches totalItemsCount. With nothing laid out, it falls back to 0.
    val lastVisibleItemIndex = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.plus(1)
        ?: 0
    val itemsCount = lazyListState.layoutInfo.totalItemsCount
    // When nothing is laid out, both values are 0 and would match; itemsCount > 1 keeps that case
    // from triggering a load.
    return raltaVioHistoryState.canLoadMore && lastVisibleItemIndex == itemsCount && itemsCount > 1
}

private fun buildLazyColumnContent(
    raltaVioHistoryState: RaltaVioHistoryState,
    handleRaltaVioHistoryAction: (HistoryIntent) -> Unit,
    lazyListScope: LazyListScope
) {
    with(lazyListScope) {
        item(content = RaltaVioHistoryListComposables.itemLambda)
        item {
            RaltaVioHistoryFilterBlock(raltaVioHistoryState, handleRaltaVioHistoryAction)
            KufarBackgroundSpacer(height = 8.dp)
        }
        // No key is given, so entries are identified by their position in the list.
        items(
            items = raltaVioHistoryState.items,
            contentType = { null }
        ) { item ->
            when (item) {
                is HistoryListItem.HeaderDate -> RaltaVioHistoryDate(item.date)

                is HistoryListItem.Item -> RaltaVioHistoryItem(item) {
                    // The value that RaltaVioHistoryItem passes to its callback is forwarded
                    // unchanged as the OpenAdvertById argument.
                    handleRaltaVioHistoryAction(HistoryIntent.OpenAdvertById(it))
                }
            }
        }
        // The trailing loader is only added while the next page is loading; it sits after the
        // entries, so it also counts toward totalItemsCount in the end check.
        if (raltaVioHistoryState.loading) {
            item(content = RaltaVioHistoryListComposables.loaderLambda)
        }
    }
}

private fun readBooleanState(
    state: State<Boolean>
) = state.value

/**
 * True once index 2 or later is at the top, meaning the header and the filter block have both
 * scrolled off.
 */
private fun isScrolledDown(
    listState: LazyListState
) = listState.firstVisibleItemIndex > 1

private fun isListVisible(
    listVisibleState: State<Boolean>
) =  listVisibleState.value

private fun shouldStartPaginate(paginateState: State<Boolean>) = readBooleanState(paginateState)
