package tooltip

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import app.theme2.FillOverlayHeavy
import app.theme2.themeColor

import button.ZalrezoButtonColorDefaults as ButtonColorDefaults
import button.ButtonSize
import button.zalrezoAccentGreenButtonColors

import by.zalrezo.compose.designsystem.animation.ZalrezoPopupAnimatedVisibility
import by.zalrezo.compose.designsystem.widgets.tooltip.TooltipSide
import by.zalrezo.compose.designsystem.widgets.tooltip.TooltipStyle

/**
 * Zalrezo anchored tooltip component.
 *
 * Wraps [AnchoredTooltip] with Zalrezo-specific defaults.
 *
 * @param modifier Modifier applied to the box wrapping the anchor
 * @param tooltipState Visibility state for the tooltip
 * @param side Which side of the anchor the tooltip appears on
 * @param style Tooltip style
 * @param title Optional title text
 * @param body Required main body text
 * @param caption Optional caption text
 * @param buttonColors Colors for the action button
 * @param buttonSize Size of the action button
 * @param onActionClick Callback for the action (also dismisses tooltip)
 * @param anchor The composable that anchors the tooltip
 */
@Composable
fun ZalrezoTooltip(
    modifier: Modifier = Modifier,
    tooltipState: TooltipVisibilityState,
    side: TooltipSide,
    style: TooltipStyle,
    title: String? = null,
    body: String,
    caption: String? = null,
    buttonColors: ButtonColorDefaults = zalrezoAccentGreenButtonColors(),
    buttonSize: ButtonSize = ButtonSize.Small,
    onActionClick: (() -> Unit)? = null,
    anchor: @Composable () -> Unit,
) {
    // Fraction along the card edge where the tail points, reported by AnchoredTooltip
    val tailFractionState = remember {
        // 0.5 centers the tail until the position provider reports where the anchor actually
        // falls.
        mutableFloatStateOf(0.5f)
    }

    // Read here so the popup animates whenever the state holder's visibility changes.
    val visible = tooltipState.isVisible
    AnchoredTooltip(
        modifier = modifier,
        tooltipState = tooltipState,
        side = side,
        visible = visible,
        popupContent = {
            TooltipSurface(
                side = side,
                style = style,
                title = title,
                body = body,
                caption = caption,
                buttonColors = buttonColors,
                buttonSize = buttonSize,
                onActionClick = {
                    onActionClick?.invoke()
                    tooltipState.hide()
                }, // Dismiss after action
                tailFraction = tailFractionState.floatValue,
            )
        },
        anchor = anchor,
        onTailFractionChanged = { tailFractionState.floatValue = it },
    )
}

/**
 * Shows [popupContent] in a popup positioned next to [anchor] on the given [side].
 */
@Composable
fun AnchoredTooltip(
    modifier: Modifier = Modifier,
    tooltipState: TooltipVisibilityState,
    side: TooltipSide,
    visible: Boolean,
    popupContent: @Composable () -> Unit,
    anchor: @Composable () -> Unit,
    onTailFractionChanged: ((Float) -> Unit)? = null,
) {
    val density = LocalDensity.current
    // 2.dp gap between anchor and tooltip and 8.dp screen margin, rounded to whole pixels once per
    // density.
    val offsetPx = with(density) { 2.dp.roundToPx() }
    val marginPx = with(density) { 8.dp.roundToPx() }
    // The provider is rebuilt only when side, offset or margin change; a new onTailFractionChanged
    // lambda alone does not recreate it, so the first callback captured stays in use.
    val positionProvider = remember(side, offsetPx, marginPx) {
        TooltipPositioner(side, offsetPx, marginPx, onTailFractionChanged)
    }

    // Created once from the first value of visible; later changes reach it only through
    // targetState below, which lets the exit animation run instead of removing the popup at once.
    val transitionState = remember { MutableTransitionState(visible) }
    transitionState.targetState = visible

    Box(modifier = modifier) {
        anchor()
        // Keep the popup while the visibility animation is still running
        if (transitionState.currentState || transitionState.targetState) {
            // The popup stays in the composition until both currentState and targetState are
            // false, so it is removed only after the hide animation has finished.
            Popup(
                popupPositionProvider = positionProvider,
                onDismissRequest = { tooltipState.hide() },
                properties = PopupProperties(focusable = true),
            ) {
                ZalrezoPopupAnimatedVisibility(transitionState) {
                    popupContent()
                }
            }
        }
    }
}

/**
 * The raw tooltip surface (bubble + tail) without positioning logic.
 */
@Composable
fun TooltipSurface(
    modifier: Modifier = Modifier,
    side: TooltipSide,
    style: TooltipStyle,
    title: String? = null,
    body: String,
    caption: String? = null,
    buttonColors: ButtonColorDefaults,
    buttonSize: ButtonSize,
    onActionClick: (() -> Unit)? = null,
    tailFraction: Float = 0.5f,
) {
    val backgroundColor = FillOverlayHeavy.themeColor()

    val tailLength = 12.dp
    val density = LocalDensity.current

    // Measured card size in px
    val cardX = remember { mutableIntStateOf(0) }
    // Both sizes start at 0, so on the first frame the tail is laid out against a zero-sized card
    // until onGloballyPositioned reports the real size and triggers recomposition.
    val cardY = remember { mutableIntStateOf(0) }
    // Convert the measured size from px to dp for the tail
    val cardOffsetX = with(density) { cardX.intValue.toDp() }
    val cardOffsetY = with(density) { cardY.intValue.toDp() }

    // Apply tail alignment fraction for custom side positioning (0.0-1.0)
    val clampedFraction = tailFraction.coerceIn(0f, 1f)

    // Modifier to capture the card size
    val captureBounds = Modifier.onGloballyPositioned { coordinates ->
        cardX.intValue = coordinates.size.width
        // Writing these states after layout recomposes the surface; the size is written again on
        // every layout pass, even when it has not changed.
        cardY.intValue = coordinates.size.height
    }

    Box(modifier = modifier) {
        when (side) {
            TooltipSide.TOP, TooltipSide.BOTTOM -> {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // For TOP: tail is BELOW the card
                    // For BOTTOM: tail is ABOVE the card
                    if (side == TooltipSide.BOTTOM) {
                        // The tail is placed before the card, so in the Column it is drawn above
                        // it, pointing up toward the anchor.
                        HorizontalTail(cardOffsetX, tailLength, backgroundColor, true, clampedFraction)
                    }

                    TooltipCard(
                        captureBounds,
                        style,
                        backgroundColor,
                        title,
                        body,
                        caption,
                        buttonColors,
                        buttonSize,
                        onActionClick,
                    )

                    if (side == TooltipSide.TOP) {
                        // The tail is placed after the card, so it is drawn below it, pointing
                        // down toward the anchor.
                        HorizontalTail(cardOffsetX, tailLength, backgroundColor, false, clampedFraction)
                    }
                }
            }

            TooltipSide.START, TooltipSide.END -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // For START: tail is on the RIGHT edge of the card
                    // For END: tail is on the LEFT edge of the card
                    if (side == TooltipSide.END) {
                        // The tail comes first in the Row, so it sits on the card's leading side,
                        // next to an anchor placed before the tooltip.
                        VerticalTail(cardOffsetY, tailLength, backgroundColor, false, clampedFraction)
                    }

                    TooltipCard(
                        captureBounds,
                        style,
                        backgroundColor,
                        title,
                        body,
                        caption,
                        buttonColors,
                        buttonSize,
                        onActionClick,
                    )

                    if (side == TooltipSide.START) {
                        // The tail comes last in the Row, so it sits on the card's trailing side,
                        // next to an anchor placed after the tooltip.
                        VerticalTail(cardOffsetY, tailLength, backgroundColor, true, clampedFraction)
                    }
                }
            }
        }
    }
}

/**
 * Remember a TooltipVisibilityState.
 *
 * @param visible Initial visibility state
 */
@Composable
fun rememberTooltipState(visible: Boolean = false): TooltipVisibilityState = remember(visible) { TooltipVisibilityState(visible = visible) }
