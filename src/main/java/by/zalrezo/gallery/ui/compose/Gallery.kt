/*
 * Shows the images in a horizontal pager that opens at the selected index and scrolls with
 * animation whenever selected changes. It reports the page the user lands on to onPositionChanged
 * through PositionCollector. Each page draws its image with GalleryImage.
 */
package by.zalrezo.gallery.ui.compose

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow

@Composable
fun Gallery(
    images: List<Any>,
    selected: Int,
    onImageClick: () -> Unit,
    onPositionChanged: (Int) -> Unit
) {
    val pagerState = rememberPagerState(initialPage = selected, pageCount = {
        images.size
    })

    // Keyed on selected, so a new value cancels the running scroll and starts a fresh one.
    LaunchedEffect(key1 = selected) {
        pagerState.animateScrollToPage(selected)
    }

    LaunchedEffect(pagerState) {
        // snapshotFlow emits the starting page, then each later distinct currentPage value.
        snapshotFlow {
            pagerState.currentPage
        }.collect(PositionCollector<Int>(onPositionChanged))
    }

    HorizontalPager(state = pagerState) { page ->
        val image = images[page]
        GalleryImage(image, onImageClick)
    }
}
