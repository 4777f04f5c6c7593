/*
 * Shows a horizontally scrolling strip of thumbnails kept in step with a gallery pager, with an
 * optional video thumbnail before the images. The pager's current page drives both which thumbnail
 * is drawn as selected and an effect that scrolls the strip so that page's thumbnail comes into
 * view. When a video id is given it takes page 0 and every image's page index is shifted up by
 * one, so the pager is expected to order its pages the same way. Clicks report that page index
 * through onSelect.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import iconset.getPlayIcon
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor

import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.helpers.extensions.firstVisibleItemIndex
import by.zalrezo.compose.helpers.extensions.lastVisibleItemIndex
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.core.network.Images
import by.zalrezo.gallery.ui.compose.SmallImage

import icons.IconHolderB

@Composable
fun AdViewSmallGalleryImages(
    modifier: Modifier = Modifier,
    models: List<Any>,
    pagerState: PagerState,
    videoId: String?,
    onSelect: (Int) -> Unit,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
) {
    val state = rememberLazyListState()
    // Keyed on the current page, so the effect restarts on each page change and cancels any scroll
    // animation still running from the previous page.
    LaunchedEffect(pagerState.currentPage) {
        val currentPage = pagerState.currentPage
        val last = state.lastVisibleItemIndex()
        val first = state.firstVisibleItemIndex()

        // If currentPage is already visible, don't scroll
        if (currentPage in first..last) {
            return@LaunchedEffect
        }

        // Paging one step past the right edge shifts the row by a single item instead of jumping:
        // with first = 2 and last = 5, reaching page 6 scrolls to item 3. Any other off-screen
        // page becomes the first visible item, so page 1 while first = 4 scrolls to item 1.
        val firstVisibleItemIndex = if (currentPage == last + 1) {
            first + 1
        } else {
            currentPage
        }

        state.animateScrollToItem(firstVisibleItemIndex)
    }
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        populateLazyRow(videoId, models, pagerState, onSelect)
    }
}

private fun LazyListScope.populateLazyRow(
    videoId: String?,
    images: List<Any>,
    pagerState: PagerState,
    onSmallImageClick: (Int) -> Unit,
) {
    // Emitted only when a video id exists, ahead of every image, so it is selected on page 0 and
    // reports 0 when clicked.
    videoId?.let {
        item {
            SmallImageYoutube(
                videoId = it,
                selected = pagerState.currentPage == 0,
                onClick = { onSmallImageClick(0) }
            )
        }
    }

    itemsIndexed(images) { index, item ->
        // The video thumbnail, when present, occupies page 0
        val newIndex =
            if (videoId != null) {
                index + 1
            } else {
                index
            }
        SmallImage(
            uri = item,
            isSelected = newIndex == pagerState.currentPage,
            onClick = { onSmallImageClick(newIndex) }
        )
    }
}

@Composable
private fun SmallImageYoutube(
    videoId: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Box {
        // The video's preview image is built from its id, and a small play icon on a circular
        // background is drawn centred over it.
        SmallImage(
            uri = Images.buildYoutubeUrl(videoId),
            isSelected = selected,
            onClick = onClick
        )
        ZalrezoImage(
            zalrezoIcon = IconHolderB.getPlayIcon(),
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center)
                .zalrezoBackground(color = ZalrezoTheme.colors.background.primary, shape = ZalrezoTheme.shapes.circle),
            tint = ZalrezoColor.accentColor.color,
        )
    }
}
