/*
 * Draws a dashed horizontal rule. The composable gives a Canvas a fixed 1.dp height and passes its
 * DrawScope to a private helper. The helper turns the dash and gap lengths into pixels and strokes
 * one line across the full width at the vertical centre.
 */
package badge

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DashedLine(
    modifier: Modifier,
    color: Color,
    dashLength: Dp = DEFAULT_DASH,
    gap: Dp = DEFAULT_GAP,
) {
    Canvas(
        modifier = modifier.height(1.dp)
    ) {
        drawDashedSegments(
            dashLength,
            gap,
            color,
            this
        )
    }
}

private fun drawDashedSegments(
    dashLength: Dp,
    gap: Dp,
    color: Color,
    drawScope: DrawScope,
) {
    // run makes toPx use the canvas density, so 4.dp at density 2 gives 8px.
    val dashPx = drawScope.run { dashLength.toPx() }
    val gapPx = drawScope.run { gap.toPx() }
    // With round caps, each dash reaches about half the stroke width past both ends, so visible
    // dashes run slightly longer and gaps slightly shorter than the intervals.
    drawScope.drawLine(
        color = color,
        start = Offset(
            x = 0f,
            y = drawScope.size.height / 2
        ),
        end = Offset(
            x = drawScope.size.width,
            y = drawScope.size.height / 2
        ),
        strokeWidth = drawScope.run { 1.dp.toPx() },
        cap = StrokeCap.Round,
        pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(dashPx, gapPx),
            phase = 0f
        )
    )
}

private val DEFAULT_DASH = 4.dp
private val DEFAULT_GAP = 4.dp
