/*
 * Shows an ad's media in a horizontal pager where an optional YouTube video takes page 0 and the
 * images fill the following pages. Video callbacks go to the YouTube page only, and image clicks
 * go to each image page. The pager's page count comes from the caller's pagerState.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import by.zalrezo.gallery.ui.compose.GalleryImage

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun AdViewGallery(
    images: List<Any>,
    videoUrl: String?,
    pagerState: PagerState,
    onVideoPlay: () -> Unit,
    onVideoPause: (Boolean) -> Unit,
    onImageClick: () -> Unit,
    onEnterFullScreenVideo: () -> Unit,
    onExitFullScreenVideo: () -> Unit,
    onDisposeYoutubePage: () -> Unit
) {
    val context = LocalContext.current
    // The pool is remembered, so it is built once with the current context and survives
    // recomposition; every video page in this pager shares it.
    val youtubePlayerPool = remember { YoutubePlayerPool(context) }
    HorizontalPager(state = pagerState) { page ->
        // The video, when present, occupies the first page, so image indices shift by one.
        val correctedPage = if (videoUrl == null) page else page - 1
        if (videoUrl != null && page == 0) {
            AdViewGalleryYoutubeImage(
                videoUrl,
                youtubePlayerPool,
                onVideoPause,
                onVideoPlay,
                onEnterFullScreenVideo,
                onExitFullScreenVideo,
                onDisposeYoutubePage
            )
        } else {
            // If pagerState has more pages than the images allow, this index runs past the list
            // and throws; with a video and 3 images, page 3 reads images[2].
            GalleryImage(images[correctedPage], onImageClick)
        }
    }
}
