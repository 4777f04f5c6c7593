/*
 * Draws an indeterminate circular loading indicator: a full ring with an arc that grows, shrinks
 * and turns around it. One infinite transition drives four values: a head angle and a tail angle
 * that take turns moving in each two-second cycle, a steady spin, and a ten-second step counter.
 * The Canvas draw lambda reads them each frame and draws through the private DrawScope helpers,
 * which share one inset so the stroke stays inside the square canvas.
 */
package loader

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max
import app.theme.tokens.ZalrezoTheme as AppTheme

/**
 * Eased curve for the keyframes below; it applies from the keyframe it is attached to until the
 * next one.
 */
internal val keyframeEasing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

@Composable
internal fun LoaderRaw(
    modifier: Modifier = Modifier,
    indicatorColor: Color = AppTheme.colors.background.neutral.tertiary,
    trackColor: Color = AppTheme.colors.background.specialTableContainer,
    strokeThicknessDp: Dp = 2.dp,
    size: Dp = 20.dp,
    alignment: Alignment = Alignment.Center,
) {
    val density = LocalDensity.current
    // Converted once with the current density; the same Stroke serves both the ring and the arc.
    val strokePx = with(density) { strokeThicknessDp.toPx() }
    val stroke = Stroke(
        width = strokePx,
        cap = StrokeCap.Round
    )
    val infiniteTransition = rememberInfiniteTransition()
    // Integer steps 0 to 5 over ten seconds; 5 is only reached at the very end of each run, so in
    // practice there are five steps of about two seconds.
    val sectionStart = infiniteTransition.animateValue(
        initialValue = 0,
        targetValue = 5,
        typeConverter = Int.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(10000, easing = LinearEasing)
        )
    )
    // Adds a linear 286 degrees per two-second cycle to the arc start, so the arc keeps turning.
    val sectionStartAngle = infiniteTransition.animateFloat(
        0f,
        286f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000, easing = LinearEasing)
        )
    )
    // Head of the arc: eases from 0 to 290 in the first second, then holds at 290.
    val forwardSectionAngle = infiniteTransition.animateFloat(
        0f,
        290f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 2000
                0f at 0 using keyframeEasing
                290f at 1000
            }
        )
    )
    // Tail of the arc: holds at 0 for the first second, then eases to 290, so the arc grows and
    // then shrinks from its trailing end.
    val backwardSectionAngle = infiniteTransition.animateFloat(
        0f,
        290f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 2000
                0f at 1000 using keyframeEasing
                290f at durationMillis
            }
        )
    )
    Box(
        contentAlignment = alignment,
        modifier = modifier
    ) {
        // Steps 0 to 4 give rotation offsets of 0, 216, 72, 288 and 144 degrees. The arc starts at
        // the tail angle plus that offset, the -90 and the spin, and spans head minus tail; at
        // 1500 ms the head is 290 and the tail is partway, so the sweep is closing.
        Canvas(
            Modifier
                .progressSemantics()
                .size(size),
            onDraw = {
                drawCircle(
                    indicatorColor,
                    stroke = stroke
                )
                // Each rotation step advances the arc by 216 degrees
                val rotationOffset = sectionStart.value * 216f % 360f
                val sweep = abs(forwardSectionAngle.value - backwardSectionAngle.value)
                // Start from the top of the circle
                val offset = rotationOffset + -90f + sectionStartAngle.value
                drawArcSegment(
                    backwardSectionAngle.value + offset,
                    strokeThicknessDp,
                    sweep,
                    trackColor,
                    stroke = stroke
                )
            }
        )
    }
}

/**
 * With a 20 px canvas and a 2 px stroke, the top-left is (1, 1) and the oval is 18 by 18 px; the
 * width is used for both sides.
 */
private fun DrawScope.drawCircularArc(
    startAngle: Float,
    sweep: Float,
    color: Color,
    stroke: Stroke
) {
    // Inset by half the stroke so the arc stays inside the bounds
    val diameterOffset = stroke.width / 2
    val arcDimen = size.width - 2 * diameterOffset
    drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweep,
        useCenter = false,
        topLeft = Offset(diameterOffset, diameterOffset),
        size = Size(arcDimen, arcDimen),
        style = stroke
    )
}

/**
 * Drawn as a 360-degree arc from angle 0 with the same inset as the moving arc.
 */
private fun DrawScope.drawCircle(
    color: Color,
    stroke: Stroke
) {
    drawCircularArc(
        startAngle = 0f,
        sweep = 360f,
        color = color,
        stroke = stroke
    )
}

/**
 * With the default 2.dp stroke the start moves by 2 / 20 * 57.29578 / 2, about 2.86 degrees. The
 * sweep is raised to at least 0.1 because head minus tail is zero at each cycle boundary.
 */
private fun DrawScope.drawArcSegment(
    startAngle: Float,
    strokeWidth: Dp,
    sweep: Float,
    color: Color,
    stroke: Stroke
) {
    // Shift the start by half the stroke width expressed as an angle (radians to degrees) to account for the cap
    drawCircularArc(
        startAngle = startAngle + strokeWidth / 20.dp * 57.29578f / 2f,
        sweep = max(sweep, 0.1f),
        color = color,
        stroke = stroke
    )
}
