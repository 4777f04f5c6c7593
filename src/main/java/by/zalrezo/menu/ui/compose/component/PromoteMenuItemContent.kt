/*
 * Renders a menu promo block: a loader while the entry has no promotes, otherwise a paged carousel
 * with a row of page dots. One pager state drives everything. One effect jumps back to the first
 * page when the promote list changes. Another moves one page forward five seconds after each
 * settle, wrapping from the last page to the first. A third reports the promote now showing
 * through handleAction, but only while the visibility flag is true. EqualHeightHorizontalPager
 * lays out the pages and gives every page the height of the tallest promote.
 */
package by.zalrezo.menu.ui.compose.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.dp
import app.menu2.MenuEvent
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.menu.data.MenuEntry
import by.zalrezo.promo.data.MenuPromoItem
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import designsystem.widgets.loader.ZalrezoLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@Composable
private fun EqualHeightHorizontalPager(
    list: List<MenuPromoItem>,
    state: PagerState,
    content: @Composable (MenuPromoItem, Int) -> Unit
) {
    // An early return emits no layout, so an empty list takes no space.
    if (list.isEmpty()) return
    SubcomposeLayout { constraint ->
        // Measure every item once so the pager can take the height of the tallest one.
        val looseConstraints = constraint.copy(minWidth = 0, minHeight = 0)
        // These measured items are never placed and only supply heights. With zero minimums each
        // item reports its natural size instead of being stretched. For example, heights of 120,
        // 180 and 150 px give a maxHeight of 180.
        val items = subcompose("items") {
            list.forEachIndexed { index, item ->
                content(item, index)
            }
        }.map { it.measure(looseConstraints) }

        // The fallback of 0 applies only when the content emitted nothing.
        val maxHeight = (items.maxOfOrNull { it.height } ?: 0)
        val pager = subcompose("pager") {
            HorizontalPager(
                state = state,
                modifier = Modifier.height(maxHeight.toDp()),
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageSpacing = 8.dp,
                beyondViewportPageCount = 3
            ) {
                // Pages at an index past the end of list render nothing, so a page count larger
                // than list.size cannot index out of bounds.
                if (it < list.size) {
                    content(list[it], it)
                }
            }
        }.map { it.measure(constraint) }

        // Only the pager is placed, so this layout takes exactly the pager's measured size.
        layout(pager.first().width, pager.first().height) {
            pager.first().place(0, 0)
        }
    }
}

@Suppress("LongMethod")
@Composable
internal fun PromoteMenuItemContent(
    promoteItem: MenuEntry.PromoteEntry,
    handleAction: (MenuEvent) -> Unit,
    isVisibleFragment: State<Boolean>,
    modifier: Modifier = Modifier
) {
    val isLoading = promoteItem.promotes.isEmpty()
    // With no keys, remember keeps the first State object it receives. Later values still flow
    // through because the collector reads its value each time.
    val isMenuFragmentVisible = remember {
        isVisibleFragment
    }
    Column(
        modifier = modifier
            .padding(top = 4.dp, bottom = 12.dp)
            .fillMaxWidth()
            .zalrezoBackground(KufarTheme.colors.background.surface.primary)
            .padding(top = 12.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when {
            isLoading -> {
                ZalrezoLoader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(152.dp)
                )
            }

            else -> {
                val pagerState = rememberPagerState(
                    pageCount = { promoteItem.promotes.size },
                )
                // The effect is keyed on the list, so a new promotes list scrolls back to page 0.
                // On first composition the pager is already there.
                LaunchedEffect(promoteItem.promotes) {
                    pagerState.scrollToPage(0)
                }

                // Auto-advance to the next page after 5 seconds, wrapping back to the first one.
                LaunchedEffect(pagerState.settledPage) {
                    launch {
                        delay(5.seconds)
                        val nextPage = if (pagerState.currentPage < pagerState.pageCount - 1) {
                            pagerState.currentPage + 1
                        } else {
                            0
                        }
                        pagerState.animateScrollToPage(
                            nextPage,
                            animationSpec = tween(durationMillis = 500, easing = LinearEasing)
                        )
                    }
                }

                // This lets the collector, which lives as long as pagerState, read the newest list
                // without restarting.
                val latestPromotes = rememberUpdatedState(promoteItem.promotes)
                LaunchedEffect(pagerState) {
                    snapshotFlow { pagerState.currentPage }
                        .distinctUntilChanged()
                        .collect { currentPage ->
                            if (isMenuFragmentVisible.value) {
                                val promotes = latestPromotes.value
                                // If currentPage is past the end of a shorter list, it falls back
                                // to 0. For example, currentPage 4 with three promotes reports
                                // promote 0.
                                val page = if (currentPage >= (promotes.size)) 0 else currentPage
                                handleAction(MenuEvent.PromoteVisibleItemChanged(promotes[page], page))
                            }
                        }
                }

                EqualHeightHorizontalPager(promoteItem.promotes, pagerState) { page, index ->
                    PromoteItemContent(page, handleAction, index)
                }

                KufarBackgroundSpacer(height = 8.dp)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each page gets one dot. Reading currentPage here recomposes the row on every
                    // page change, which moves the highlight.
                    repeat(pagerState.pageCount) { iteration ->
                        val color = if (pagerState.currentPage == iteration) {
                            KufarTheme.colors.background.accent.green.base
                        } else {
                            KufarTheme.colors.background.neutral.tertiary
                        }
                        Box(
                            modifier = Modifier
                                .padding(4.dp)
                                .zalrezoBackground(color, KufarTheme.shapes.circle)
                                .size(8.dp)
                        )
                    }
                }
            }
        }
    }
}
