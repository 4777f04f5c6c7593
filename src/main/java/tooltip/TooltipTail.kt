/*
 * Draws a tooltip's triangular tail at a fractional position along a strip. HorizontalTail and
 * VerticalTail turn tailPosition into a start offset, clamp it so the whole tail fits, and pad a
 * TooltipTail by that offset. TooltipTail clips a box to TailShape and fills it with the color.
 */
package tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalTail(
    width: Dp,
    height: Dp,
    color: Color,
    pointingUp: Boolean,
    tailPosition: Float
) {

    val defaultWidth = height * 2

    // A non-positive width falls back to twice the tail size, and the tail is then centered.
    val boxWidth = if (width > 0.dp) width else defaultWidth

    val safeWidth = (width - height).coerceAtLeast(0.dp)

    // Centers the tail on tailPosition (fraction of width), kept inside the box.
    val tailOffset = when {
        width > 0.dp -> {
            val offsetFromStart = width * tailPosition
            val centeredOffset = offsetFromStart - height / 2
            // The tail is height wide, so the offset stays within 0..width-height. For example,
            // width 100dp, height 10dp and tailPosition 0.5 give 50 - 5 = 45dp, while tailPosition
            // 0 gives -5dp, which is clamped to 0.
            centeredOffset.coerceIn(0.dp, safeWidth)
        }

        else -> (boxWidth - height) / 2
    }

    Box(
        modifier = Modifier.width(boxWidth),
        contentAlignment = Alignment.TopStart
    ) {
        TooltipTail(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = tailOffset),
            tailSize = height,
            color = color,
            pointingUp = pointingUp,
            horizontal = true
        )
    }
}

@Composable
fun VerticalTail(
    width: Dp,
    height: Dp,
    color: Color,
    pointingUp: Boolean,
    tailPosition: Float
) {

    val defaultHeight = height * 2

    // The width parameter sets the strip's length along the vertical edge.
    val boxHeight = if (width > 0.dp) width else defaultHeight

    val safeHeight = (width - height).coerceAtLeast(0.dp)

    // Centers the tail on tailPosition (fraction of height), kept inside the box.
    val tailOffset = when {
        width > 0.dp -> {
            val offsetFromStart = width * tailPosition
            val centeredOffset = offsetFromStart - height / 2
            centeredOffset.coerceIn(0.dp, safeHeight)
        }

        else -> (boxHeight - height) / 2
    }

    // The strip is height wide but the tail only height/1.2, so the tail hugs the start side when
    // its apex points right and the end side otherwise.
    val alignment = if (pointingUp) Alignment.TopStart else Alignment.TopEnd

    Box(
        modifier = Modifier
            .height(boxHeight)
            .width(height),
        contentAlignment = Alignment.TopStart
    ) {
        TooltipTail(
            modifier = Modifier
                .align(alignment)
                .padding(top = tailOffset),
            tailSize = height,
            color = color,
            pointingUp = pointingUp,
            horizontal = false
        )
    }
}

@Composable
fun TooltipTail(
    modifier: Modifier = Modifier,
    tailSize: Dp,
    color: Color,
    pointingUp: Boolean,
    horizontal: Boolean
) {
    Box(
        modifier = modifier
            .size(
                width = if (horizontal) tailSize else tailSize / 1.2f,
                height = if (horizontal) tailSize / 1.2f else tailSize
            )
            .clip(TailShape(pointingUp, horizontal))
            .background(color)
    )
}
