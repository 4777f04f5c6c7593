/*
 * Shows a full-screen ad gallery: a pager of the ad's images, with one more page when a YouTube
 * video id is present. Each user action is passed on to the caller's callbacks. Local state
 * decides whether the header and footer are shown and whether the first-play callback has already
 * fired. Page changes go out through onSwipe, and footer selections scroll the pager. When the
 * screen leaves composition, the system bars are reset to the theme's look.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import by.zalrezo.adview.ui.AdViewVM
import by.zalrezo.gallery.ui.compose.GalleryHeader
import by.zalrezo.gallery.ui.compose.GalleryScreenContent
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.launch
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun AdViewGalleryScreen(
    data: AdViewVM.GalleryData,
    onChatClick: () -> Unit,
    onCallClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onCloseClick: () -> Unit,
    onBookingClick: () -> Unit,
    onSwipe: (imageIndex: Int) -> Unit,
    onYoutubeVideoFirstPlayed: () -> Unit,
    onEnterFullscreen: () -> Unit,
    onExitFullscreen: () -> Unit,
    onDisposeYoutubePage: () -> Unit,
    onBookingEditDatesClick: () -> Unit
) {
    // Keyed on data.startPosition, so a new start position resets the flag and lets
    // onYoutubeVideoFirstPlayed fire again.
    var isYoutubeVideoFirstPlayedOnScreenState by remember(data.startPosition) { mutableStateOf(false) }

    var isExpandState by remember {
        // Header and footer start hidden only when a video exists and the pager opens on page 0.
        // For example, startPosition 2 with a video starts them visible.
        mutableStateOf(data.youtubeVideoId == null || data.startPosition != 0)
    }

    val systemUiController = rememberSystemUiController()
    val isDarkTheme = isSystemInDarkTheme()
    val statusBarColor = AppTheme.colors.background.primary
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so the effect is set up once, and onDispose uses the theme and color read
    // during composition.
    DisposableEffect(Unit) {
        // Restores the system bar appearance when the screen leaves composition.
        onDispose {
            systemUiController.systemBarsDarkContentEnabled = !isDarkTheme
            systemUiController.setStatusBarColor(statusBarColor)
        }
    }

    // The video, if present, takes one extra page.
    val pageCount: Int = if (data.youtubeVideoId == null) {
        data.images.size
    } else {
        data.images.size + 1
    }

    // With 5 images and a video, pageCount is 6, and GalleryHeader's total also counts the video
    // page.
    val pagerState = rememberPagerState(
        initialPage = data.startPosition,
        pageCount = { pageCount },
    )

    // The remembered scope ties the animated scroll to this screen, so leaving composition cancels
    // a scroll still in progress.
    fun onSelectIndex(index: Int) {
        coroutineScope.launch {
            pagerState.animateScrollToPage(index)
        }
    }

    // snapshotFlow emits the page current at collection start and then each distinct change, so
    // onSwipe also gets the initial page.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { onSwipe(it) }
    }

    // isExpandState drives header and footer visibility. Image taps toggle it, onVideoPause sets
    // it to the negation of its argument, entering fullscreen hides them and exiting shows them.
    GalleryScreenContent(
        headerFooterVisible = isExpandState,
        header = {
            GalleryHeader(
                currentIndex = pagerState.currentPage,
                total = pageCount,
                onCloseClick = onCloseClick,
            )
        },
        footer = {
            AdViewGalleryFooter(
                data = data,
                pagerState = pagerState,
                onSelect = ::onSelectIndex,
                onCallClick = onCallClick,
                onChatClick = onChatClick,
                onBookingClick = onBookingClick,
                onBookingEditDatesClick = onBookingEditDatesClick,
                onFavoriteClick = onFavoriteClick,
            )
        },
        gallery = {
            AdViewGallery(
                images = data.images,
                videoUrl = data.youtubeVideoId,
                pagerState = pagerState,
                onVideoPlay = {
                    if (!isYoutubeVideoFirstPlayedOnScreenState) {
                        // Reported only once until the start-position key resets the flag.
                        onYoutubeVideoFirstPlayed()
                        isYoutubeVideoFirstPlayedOnScreenState = true
                    }
                },
                onVideoPause = {
                    isExpandState = !it
                },
                onImageClick = {
                    isExpandState = !isExpandState
                },
                onEnterFullScreenVideo = {
                    isExpandState = false
                    onEnterFullscreen()
                },
                onExitFullScreenVideo = {
                    isExpandState = true
                    onExitFullscreen()
                },
                onDisposeYoutubePage = { onDisposeYoutubePage() },
            )
        }
    )
}
