/*
 * Defines shared enter and exit transitions, all timed at 300 ms, and a set of composables that
 * wrap Compose AnimatedVisibility with fixed enter/exit pairs. Most wrappers pick a pair and
 * forward to the ZalrezoAnimatedVisibility overload that takes a plain Boolean, which passes
 * everything on to AnimatedVisibility. Wrappers that take onCompleteListener go through an
 * overload that owns a MutableTransitionState and reports when visibility has settled. The popup
 * variant instead lets the caller supply and own the transition state. expandInFrom and
 * shrinkOutTowards build configurable vertical transitions on the same 300 ms size tween.
 */
package by.zalrezo.compose.designsystem.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * IntSize tween shared by every size-changing transition here, so all the expand and shrink
 * variants run for the same 300 ms.
 */
private val expandInToShrinkOut =
    tween<IntSize>(
        durationMillis = 300,
    )

/**
 * Default enter for both ZalrezoAnimatedVisibility overloads; it animates height only.
 */
val expandIn =
    androidx.compose.animation.expandVertically(
        animationSpec = expandInToShrinkOut,
    )

val shrinkOut =
    androidx.compose.animation.shrinkVertically(
        animationSpec = expandInToShrinkOut,
    )

/**
 * Float tween for fading; it has the same 300 ms as the size and offset tweens, so transitions
 * combined with + finish together.
 */
private val fadeInOutExitTransition =
    tween<Float>(
        durationMillis = 300,
    )

val fadeIn =
    androidx.compose.animation.fadeIn(
        animationSpec = fadeInOutExitTransition,
    )

val fadeOut =
    androidx.compose.animation.fadeOut(
        animationSpec = fadeInOutExitTransition,
    )

/**
 * Grows width and height together through Compose expandIn; only ZalrezoExpandAnimatedVisibility
 * uses it.
 */
private val expandVertically =
    androidx.compose.animation.expandIn(
        animationSpec = expandInToShrinkOut,
    )

private val shrinkVertically =
    androidx.compose.animation.shrinkOut(
        animationSpec = expandInToShrinkOut,
    )

private val expandHorizontally =
    androidx.compose.animation.expandHorizontally(
        animationSpec = expandInToShrinkOut,
    )

private val shrinkHorizontally =
    androidx.compose.animation.shrinkHorizontally(
        animationSpec = expandInToShrinkOut,
    )

/**
 * IntOffset tween shared by all slide transitions.
 */
private val sliderAnimTween =
    tween<IntOffset>(
        durationMillis = 300,
    )

/**
 * The lambda receives the content's full height, so -it starts the content one full height above
 * its resting place; for content 120 px tall it starts at y = -120 and slides down into view.
 */
val slideInFromLeft =
    androidx.compose.animation.slideInVertically(
        animationSpec = sliderAnimTween,
        initialOffsetY = { -it },
    )

/**
 * A positive full height starts the content below its place, so it slides up into view.
 */
val slideInFromRight =
    androidx.compose.animation.slideInVertically(
        animationSpec = sliderAnimTween,
        initialOffsetY = { it },
    )

val slideOutToLeft =
    androidx.compose.animation.slideOutVertically(
        animationSpec = sliderAnimTween,
        targetOffsetY = { -it },
    )

val slideOutToRight =
    androidx.compose.animation.slideOutVertically(
        animationSpec = sliderAnimTween,
        targetOffsetY = { it },
    )

/**
 * Horizontal slide: content 300 px wide starts at x = 300, one full width to the right.
 */
private val slideInFromBottom =
    androidx.compose.animation.slideInHorizontally(
        animationSpec = sliderAnimTween,
        initialOffsetX = { it },
    )

/**
 * Starts one full width to the left (x = -width) and moves right into place.
 */
private val slideInFromTop =
    androidx.compose.animation.slideInHorizontally(
        animationSpec = sliderAnimTween,
        initialOffsetX = { -it },
    )

private val slideOutToBottom =
    androidx.compose.animation.slideOutHorizontally(
        animationSpec = sliderAnimTween,
        targetOffsetX = { it },
    )

private val slideOutToTop =
    androidx.compose.animation.slideOutHorizontally(
        animationSpec = sliderAnimTween,
        targetOffsetX = { -it },
    )

private val scaleInOutExitTransition =
    tween<Float>(
        durationMillis = 300,
    )

/**
 * Scaling from 0 makes the content grow out of nothing.
 */
private val scaleIn =
    androidx.compose.animation.scaleIn(
        animationSpec = scaleInOutExitTransition,
        initialScale = 0f,
    )

private val scaleOut =
    androidx.compose.animation.scaleOut(
        animationSpec = scaleInOutExitTransition,
        targetScale = 0f,
    )

/**
 * The + runs fade and scale together. Starting the scale at 0.8 rather than 0 keeps the content
 * close to full size while it fades in.
 */
private val fadeAndScaleIn =
    fadeIn + androidx.compose.animation.scaleIn(
        animationSpec = scaleInOutExitTransition,
        initialScale = 0.8f,
    )

private val fadeAndScaleOut =
    fadeOut + androidx.compose.animation.scaleOut(
        animationSpec = scaleInOutExitTransition,
        targetScale = 0.8f,
    )

@Composable
fun ZalrezoExpandAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    label: String = "ZalrezoAnimatedVisibility",
    content: @Composable() AnimatedVisibilityScope.() -> Unit,
) {
    // Uses the two-dimensional expand and shrink, whereas ZalrezoExpandShrinkAnimatedVisibility
    // changes height only.
    val enterTransition = expandVertically
    val exitTransition = shrinkVertically
    ZalrezoAnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        content = { content() },
        label = label,
    )
}

@Composable
fun ZalrezoExpandShrinkAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    label: String = "ZalrezoAnimatedVisibility",
    content: @Composable() AnimatedVisibilityScope.() -> Unit,
) {
    val enterTransition = expandIn
    val exitTransition = shrinkOut
    ZalrezoAnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        content = { content() },
        label = label,
    )
}

@Composable
fun ZalrezoExpandShrinkFadeAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    label: String = "ZalrezoAnimatedVisibility",
    content: @Composable() AnimatedVisibilityScope.() -> Unit,
) {
    // The + merges the transitions, so height and alpha animate in parallel over the same 300 ms.
    val enterTransition =
        expandIn + fadeIn
    val exitTransition =
        shrinkOut + fadeOut
    ZalrezoAnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        content = { content() },
        label = label,
    )
}

@Composable
fun ZalrezoFadeAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    label: String = "ZalrezoAnimatedVisibility",
    onCompleteListener: (Boolean) -> Unit = {},
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Passing onCompleteListener selects the ZalrezoAnimatedVisibility overload that tracks state.
    ZalrezoAnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enterTransition = fadeIn,
        exitTransition = fadeOut,
        label = label,
        onCompleteListener = onCompleteListener
    ) {
        content()
    }
}

/**
 * Same fade pair, but without a completion callback, so it goes through the Boolean-only overload.
 */
@Composable
fun ZalrezoFadeAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    label: String = "ZalrezoAnimatedVisibility",
    content: @Composable() AnimatedVisibilityScope.() -> Unit,
) {
    val enterTransition = fadeIn
    val exitTransition = fadeOut
    ZalrezoAnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        content = { content() },
        label = label,
    )
}

@Composable
fun ZalrezoFadeSlideAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    label: String = "ZalrezoAnimatedVisibility",
    content: @Composable() AnimatedVisibilityScope.() -> Unit,
) {
    // Fades in while moving down from one full height above; the exit fades out while moving back
    // up.
    val enterTransition = fadeIn + slideInFromLeft
    val exitTransition = fadeOut + slideOutToLeft
    ZalrezoAnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        content = { content() },
        label = label,
    )
}

@Composable
fun ZalrezoPopupAnimatedVisibility(
    visibleState: MutableTransitionState<Boolean>,
    modifier: Modifier = Modifier,
    enterTransition: EnterTransition = fadeAndScaleIn,
    exitTransition: ExitTransition = fadeAndScaleOut,
    label: String = "ZalrezoAnimatedVisibility",
    content: @Composable() AnimatedVisibilityScope.() -> Unit,
) {
    // The caller's visibleState drives the animation directly. The caller sets targetState and can
    // read currentState or isIdle to learn when entering or leaving has finished.
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = modifier,
        enter = enterTransition,
        exit = exitTransition,
        content = { content() },
        label = label,
    )
}

@Composable
fun ZalrezoScaleAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    label: String = "ZalrezoAnimatedVisibility",
    content: @Composable() AnimatedVisibilityScope.() -> Unit,
) {
    // Content scales up from zero and back down to zero.
    val enterTransition = scaleIn
    val exitTransition = scaleOut
    ZalrezoAnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        content = { content() },
        label = label,
    )
}

@Composable
fun ZalrezoSlideAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    label: String = "ZalrezoAnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Enters by moving up from below and exits by moving down.
    val enterTransition = slideInFromRight
    val exitTransition = slideOutToRight
    ZalrezoAnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        content = { content() },
        label = label,
    )
}

@Composable
fun ZalrezoSlideHorizontalAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    label: String = "ZalrezoAnimatedVisibility",
    onCompleteListener: (Boolean) -> Unit = {},
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Enters from one full width to the left and exits back out to the left.
    ZalrezoAnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enterTransition = slideInFromTop,
        exitTransition = slideOutToTop,
        label = label,
        onCompleteListener = onCompleteListener
    ) {
        content()
    }
}

/**
 * Drives AnimatedVisibility through a remembered MutableTransitionState so that the end of each
 * transition can be observed.
 */
@Composable
fun ZalrezoAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enterTransition: EnterTransition = expandIn,
    exitTransition: ExitTransition = shrinkOut,
    label: String = "ZalrezoAnimatedVisibility",
    onCompleteListener: (Boolean) -> Unit,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Starts at false whatever visible is, so a first composition with visible = true animates in
    // instead of appearing at once. remember keeps the same state object across recompositions.
    val state = remember { MutableTransitionState(false) }
    // Assigned on every recomposition; the transition picks up a changed target and animates
    // toward it.
    state.targetState = visible

    // Reports the settled visibility once the transition has finished
    LaunchedEffect(state.currentState) {
        // Trace: if visible starts false, current and target are both false and idle, so the
        // listener gets false at first composition. When visible becomes true, currentState
        // changes only after the enter finishes; that restarts the effect, and the listener gets
        // true. The equality check skips a state that is already being left.
        if (state.isIdle && state.currentState == state.targetState)
            onCompleteListener(state.currentState)
    }

    AnimatedVisibility(
        visibleState = state,
        modifier = modifier,
        enter = enterTransition,
        exit = exitTransition,
        content = {
            content()
        },
        label = label
    )
}

@Composable
fun ZalrezoAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enterTransition: EnterTransition = expandIn,
    exitTransition: ExitTransition = shrinkOut,
    label: String = "ZalrezoAnimatedVisibility",
    content: @Composable() AnimatedVisibilityScope.() -> Unit,
) {
    // AnimatedVisibility manages its own state here, so no completion callback is available.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = enterTransition,
        exit = exitTransition,
        content = { content() },
        label = label,
    )
}

fun expandInFrom(
    expandFrom: Alignment.Vertical = Alignment.Bottom,
    clip: Boolean = true
): EnterTransition {
    // The result of this call is not used
    androidx.compose.animation.expandVertically(
        expandFrom = expandFrom,
    )

    // Applies the shared 300 ms size tween. With clip = true, any content outside the animated
    // height is hidden.
    return androidx.compose.animation.expandVertically(
        animationSpec = expandInToShrinkOut,
        expandFrom = expandFrom,
        clip = clip,
    )
}

fun shrinkOutTowards(
    shrinkTowards: Alignment.Vertical = Alignment.Bottom,
    clip: Boolean = true,
    targetHeight: (fullHeight: Int) -> Int = { 0 }
): ExitTransition {
    // Height goes to targetHeight(fullHeight) while width stays full. Content of 200x100 with
    // targetHeight = { it / 2 } shrinks to 200x50, and the default { 0 } collapses it completely.
    return androidx.compose.animation.shrinkOut(
        animationSpec = expandInToShrinkOut,
        shrinkTowards = shrinkTowards.resolveAlignment(),
        clip = clip
    ) { fullSize ->
        IntSize(
            width = fullSize.width,
            height = targetHeight(fullSize.height)
        )
    }
}

// Maps a vertical alignment to the horizontally centered alignment on the same edge
private fun Alignment.Vertical.resolveAlignment() =
    when (this) {
        Alignment.Top -> Alignment.TopCenter
        Alignment.Bottom -> Alignment.BottomCenter
        else -> {
            // CenterVertically and any other vertical alignment fall back to Center.
            Alignment.Center
        }
    }
