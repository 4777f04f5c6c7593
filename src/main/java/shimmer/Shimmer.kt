package shimmer

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

/**
 * Draws a moving shimmer background. A gradient of the given color at 0.6, 0.2 and 0.6 alpha spans
 * one element width. An infinite tween slides it from two widths left of the element to two widths
 * right every durationMillis. composed gives each element its own remembered size and transition.
 */
fun Modifier.shimmer(
    color: Color,
    shape: Shape = RectangleShape,
    durationMillis: Int = 1000
) = composed {
    // Starts at zero, so the first pass animates over an empty range until onGloballyPositioned
    // stores the real size and triggers recomposition.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition()
    // Width 100 px: the gradient start moves from -200 to 200 and its end from -100 to 300, so the
    // bright middle fully crosses the element.
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = durationMillis)
        )
    )

    background(
        brush = Brush.linearGradient(
            colors = listOf(
                color.copy(alpha = 0.6f),
                color.copy(alpha = 0.2f),
                color.copy(alpha = 0.6f)
            ),
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat())
        ),
        shape = shape
    ).onGloballyPositioned {
        // Writing a new size recomposes and updates the animation range; an unchanged size causes
        // no recomposition.
        size = it.size
    }
}
