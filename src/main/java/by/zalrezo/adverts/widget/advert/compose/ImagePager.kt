/*
 * Shows a swipeable gallery of card-shaped images, or a centered placeholder when the list is
 * empty. One pager state drives both the page content and a dot indicator below it. The indicator
 * is a narrow lazy row of dots with its own list state. A launched effect scrolls that row as
 * pages change, and each dot reads the row's visible range to choose its size. With five pages or
 * fewer, every dot stays full size and the row never auto-scrolls.
 */
package by.zalrezo.adverts.widget.advert.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoGalleryImagePlaceholder
import compose.widgets.dividers.ZalrezoHeightSpacer
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun ImagePager(
    modifier: Modifier = Modifier,
    indicatorsEnabled: Boolean,
    images: List<Any?>,
) {
    // An empty list never creates pager state, so the pager branch below can always index into
    // images.
    if (images.isEmpty()) {
        Box(
            modifier = modifier
                .clip(AppTheme.shapes.card.shape)
                .padding(bottom = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            ZalrezoGalleryImagePlaceholder(48.dp)
        }
    } else {
        // pageCount is a lambda, so the pager re-reads images.size and follows a longer or shorter
        // list passed in on recomposition; initialPage applies only when the state is first
        // remembered.
        val pagerState: PagerState = rememberPagerState(
            initialPage = 0,
            pageCount = { images.size },
        )

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Swiping is tied to indicatorsEnabled, so with indicators off the user stays on the
            // first page.
            HorizontalPager(
                state = pagerState,
                modifier = modifier
                    .clip(AppTheme.shapes.card.shape),
                userScrollEnabled = indicatorsEnabled,
                pageSpacing = 4.dp, // Small spacing between pages
            ) { page ->
                val image = images[page]
                GalleryImage(image)
            }

            ZalrezoHeightSpacer(4.dp)

            // Dots appear only when indicators are enabled and there are at least two pages; a
            // single image gets just the spacer.
            if (indicatorsEnabled && pagerState.pageCount > 1) {
                DotsIndicator(state = pagerState)
            }
        }
    }
}

@Composable
fun GalleryImage(image: Any?) {
    ZalrezoAsyncImageNew(
        model = image,
        modifier = Modifier.fillMaxSize(),
        shape = AppTheme.shapes.card,
        placeholder = ComposableSingletons.galleryImagePlaceholder,
        error = ComposableSingletons.galleryImageError,
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun DotsIndicator(
    state: PagerState,
    activeColor: Color = AppTheme.colors.icon.neutral.primary,
    inactiveColor: Color = AppTheme.colors.icon.neutral.disabled,
) {
    // The auto-scroll effect and every dot share this list state, so scrolling and dot sizing work
    // from the same visible window.
    val indicatorScrollState = rememberLazyListState()
    IndicatorAutoScrollEffect(state, indicatorScrollState)
    // Each full dot takes 6dp plus 1dp padding on each side, 8dp in all, so 38dp holds about 4.75
    // dots and longer rows must scroll.
    LazyRow(
        modifier = Modifier.width(38.dp),
        state = indicatorScrollState,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(state.pageCount) { index ->
            IndicatorDot(state, index, indicatorScrollState, activeColor, inactiveColor)
        }
    }
}

@Composable
fun IndicatorDot(
    pagerState: PagerState,
    index: Int,
    indicatorScrollState: LazyListState,
    activeColor: Color,
    inactiveColor: Color,
) {
    // The color switches instantly while the size animates toward its new target.
    val color = if (pagerState.currentPage == index) activeColor else inactiveColor
    val dotSize by animateDpAsState(
        targetValue = getDotSize(pagerState, index, indicatorScrollState),
        label = "dotSizeAnimation",
    )
    Box(
        Modifier
            .padding(1.dp)
            .zalrezoBackground(color, AppTheme.shapes.circle)
            .size(dotSize)
    )
}

// Dots outside the visible window of the indicator row are drawn smaller, except the current page.
@Composable
fun getDotSize(
    pagerState: PagerState,
    index: Int,
    indicatorScrollState: LazyListState,
): Dp {
    if (pagerState.pageCount <= 5) return 6.dp
    val currentPage = pagerState.currentPage
    // derivedStateOf only notifies when the index itself changes, not on every scroll offset; the
    // last index is read directly and falls back to 0 before the first layout.
    val firstVisibleIndex by remember { derivedStateOf { indicatorScrollState.firstVisibleItemIndex } }
    val lastVisibleIndex = indicatorScrollState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
    // With dots 2 to 6 visible and page 4 current, dots 2 and 6 are 4dp while dots 3, 4 and 5 are
    // 6dp.
    return if (index != currentPage && (firstVisibleIndex + 1 > index || index >= lastVisibleIndex)) 4.dp else 6.dp
}

// Keeps the current page's dot inside the visible part of the indicator row.
@Composable
fun IndicatorAutoScrollEffect(
    pagerState: PagerState,
    indicatorScrollState: LazyListState,
) {
    if (pagerState.pageCount <= 5) return
    // Keyed on the current page, so it restarts on each page change and cancels a scroll still
    // running for the previous page.
    LaunchedEffect(pagerState.currentPage) {
        val visibleItems = indicatorScrollState.layoutInfo.visibleItemsInfo
        if (visibleItems.isEmpty()) return@LaunchedEffect
        val currentPage = pagerState.currentPage
        val lastVisibleIndex = visibleItems.last().index
        val firstVisibleIndex = indicatorScrollState.firstVisibleItemIndex
        val targetIndex = when {
            // With dots 1 to 5 visible and page 5 current, 5 > 4 gives a target of 5 - 5 + 2 = 2,
            // which leaves one dot after the current one.
            currentPage > lastVisibleIndex - 1 -> currentPage - visibleItems.size + 2
            currentPage <= firstVisibleIndex + 1 -> currentPage - 1
            else -> null
        }
        if (targetIndex != null) {
            // When page 0 is current, the left-edge branch yields -1, so the target is clamped to
            // 0.
            indicatorScrollState.animateScrollToItem(targetIndex.coerceAtLeast(0))
        }
    }
}
