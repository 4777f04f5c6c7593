/*
 * Shows stories full screen in a horizontal pager, with a timed progress value that moves to the
 * next story or closes the viewer when it runs out. A LaunchedEffect keyed on the current page
 * drives the progress frame by frame and honours a shared pause flag. A pointer handler on the
 * outer box sets that flag, holds the pause during a long press with haptic feedback, and turns
 * short taps into page changes. Each page is rotated and darkened according to
 * calculatePageOffset, which gives a cube-like transition.
 */
package by.zalrezo.re.listing.ui.compose

import android.view.ViewConfiguration
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.IntOffset
import by.zalrezo.re.listing.ui.data.FullscreenStoryItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun FullscreenViewPager(
    stories: List<FullscreenStoryItem>,
    initialPage: Int,
    onClose: () -> Unit,
    onButtonClick: (FullscreenStoryItem) -> Unit,
    onPageViewed: (FullscreenStoryItem) -> Unit,
) {
    // Each story runs for 10 s of unpaused time. The 600 ms tween is used for both automatic
    // advances and taps.
    val progressDurationMs = 10000
    val cubeAnimationDurationMs = 600
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState(initialPage) { stories.size }
    // The same progress value is passed to every page that the pager composes.
    val progress = remember { Animatable(0f) } // Progress of the current story (0 to 1)
    val offsetY = remember { Animatable(0f) }
    val isPaused = remember { mutableStateOf(false) } // Pause state for the current story
    val isSwiping = remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    // Reading currentPage here keys the effect below, so any page change cancels the running
    // progress loop and starts a fresh one at 0.
    val page = pagerState.currentPage

    LaunchedEffect(page) {
        onPageViewed(stories[pagerState.currentPage])
        progress.snapTo(0f)
        val animationDuration = progressDurationMs.toFloat()
        var elapsedFraction = 0f
        // The first frame time is the baseline, so the first delta is a real frame interval.
        var lastFrameTimeNanos = withFrameNanos { it }
        while (elapsedFraction < 1f && isActive) {
            val frameTime = withFrameNanos { it }
            // While paused, the frame delta is dropped but lastFrameTimeNanos still moves forward,
            // so the paused time is not added on resume. At 60 fps each frame adds about 16.7 /
            // 10000 ≈ 0.0017, so filling the bar takes roughly 600 frames.
            if (!isPaused.value) {
                elapsedFraction += (frameTime - lastFrameTimeNanos) / 1_000_000f / animationDuration
                progress.snapTo(elapsedFraction.coerceIn(0f, 1f))
            }
            lastFrameTimeNanos = frameTime
        }
        // If the page changed mid-loop, isActive is false and nothing advances.
        if (elapsedFraction >= 1f && isActive) {
            // The scroll runs in the remembered scope, not the effect. animateScrollToPage changes
            // currentPage, which restarts this effect and would otherwise cancel the scroll.
            coroutineScope.launch {
                if (pagerState.currentPage < stories.size - 1) {
                    pagerState.animateScrollToPage(
                        pagerState.currentPage + 1,
                        animationSpec = tween(cubeAnimationDurationMs, easing = FastOutSlowInEasing)
                    )
                } else {
                    // When the last story finishes, the viewer closes instead of scrolling.
                    onClose()
                }
            }
        }
    }

    BoxWithConstraints {
        // scaledTouchSlop is already in pixels, matching the pixel drag distance it is compared
        // against.
        val touchSlop = with(LocalDensity.current) {
            ViewConfiguration.get(LocalContext.current).scaledTouchSlop.toFloat()
        }
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .offset { IntOffset(0, offsetY.value.roundToInt()) }
            .pointerInput(Unit) {
                // Each pass of this loop handles one gesture, from first down until a release.
                while (true) {
                    awaitPointerEventScope {
                        val down = awaitFirstDown()
                        // Any touch pauses progress at once. Progress resumes when a swipe passes
                        // the slop or the finger is lifted.
                        isPaused.value = true
                        var longPressDetected = false

                        // Launch a coroutine to detect long press
                        val longPressJob = coroutineScope.launch {
                            delay(ViewConfiguration.getLongPressTimeout().toLong())
                            longPressDetected = true
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        }
                        // Gesture state
                        var swipeStarted = false

                        while (true) {
                            val event = awaitPointerEvent()
                            val changes = event.changes
                            // Only the first pointer is tracked. Its distance is measured from the
                            // original down position, not per frame.
                            val dragChange = changes.firstOrNull()
                            val dragAmount = dragChange?.let { it.position - down.position }

                            // A drag past the slop before any long press cancels the hold and
                            // unpauses, so the pager's swipe plays with progress running. After a
                            // long press the pause stays in effect.
                            if (!swipeStarted && dragAmount != null && dragAmount.getDistance() > touchSlop) {
                                if (!longPressDetected) {
                                    longPressJob.cancel() // Cancel long press if swipe occurs
                                    isPaused.value = false
                                }
                                swipeStarted = true
                            }

                            // Consuming every change during a hold keeps the pager from scrolling
                            // while the story is held.
                            if (longPressDetected) {
                                event.changes.forEach { it.consume() }
                            }

                            if (changes.any { it.changedToUp() }) {
                                longPressJob.cancel() // Ensure the long press is canceled on release
                                if (!longPressDetected && !swipeStarted) {
                                    // A tap on the left half goes back, on the right half goes forward
                                    val targetPage = if (down.position.x < size.width / 2) {
                                        max(0, pagerState.currentPage - 1)
                                    } else {
                                        min(pagerState.pageCount - 1, pagerState.currentPage + 1)
                                    }
                                    coroutineScope.launch {
                                        pagerState.animateScrollToPage(
                                            targetPage,
                                            animationSpec = tween(cubeAnimationDurationMs, easing = FastOutSlowInEasing)
                                        )
                                    }
                                }
                                isPaused.value = false // Resume progress when the touch is released
                                // Leaving the scope returns to the outer loop to wait for the next
                                // down.
                                return@awaitPointerEventScope
                            }
                        }
                    }
                }
            }) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = !isSwiping.value
            ) { page ->
                val storyImages = stories[page]
                Box(modifier = Modifier
                    .graphicsLayer {
                        // For the centred page the offset is near 0, so there is almost no
                        // rotation. A neighbouring page at offset -0.7 turns by a positive angle
                        // around its left edge, capped at 90 degrees.
                        val pageOffset = calculatePageOffset(pagerState.currentPage, page, pagerState.pageCount, pagerState.currentPageOffsetFraction)
                        rotationY = min(FastOutSlowInEasing.transform(abs(pageOffset)) * (if (pageOffset < 0) 105f else -105f), 90f)
                        transformOrigin = TransformOrigin(if (pageOffset < 0) 0f else 1f, 0.5f)
                    }
                    .drawWithContent {
                        val pageOffset = calculatePageOffset(pagerState.currentPage, page, pagerState.pageCount, pagerState.currentPageOffsetFraction)
                        drawContent()
                        // The overlay alpha is 0.7 times the distance from centre: none at offset
                        // 0, 0.7 at a full page away.
                        drawRect(color = Color.Black.copy(alpha = abs(pageOffset) * 0.7f))
                    }
                    .background(Color.Black)
                ) {
                    // onButtonClick is passed as the fourth positional argument.
                    FullscreenPage(storyImages, progress = progress.value, onClose = onClose, onButtonClick)
                }
            }
        }
    }
}

/**
 * Gives the signed distance of page from the scrolled position: currentPage 2 with fraction 0.3
 * yields 0.3 for page 2 and -0.7 for page 3. require throws IllegalArgumentException when page is
 * outside 0..pageCount inclusive.
 */
fun calculatePageOffset(currentPage: Int, page: Int, pageCount: Int, currentPageOffsetFraction: Float): Float {
    require(page in 0..pageCount) {
        "page $page is not within the range 0 to $pageCount"
    }
    return currentPage - page + currentPageOffsetFraction
}
