/*
 * Outline made of equal rectangles spaced across the width, sized so the pattern fills the width
 * exactly.
 */
package by.zalrezo.re.ui.compose.shape

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

import kotlin.math.roundToInt

class DottedShape private constructor(val step: Dp) : Shape {

    companion object {
        operator fun invoke(step: Dp): DottedShape = DottedShape(step)
    }

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline.Generic {
        val path = Path()
        val stepSizePx = with(density) { step.toPx() }
        // Rounding lets partWidth stretch to fit: width 100px with a 30px step gives count 3,
        // parts 33.3px wide and dots 16.7px wide.
        val count = (size.width / stepSizePx).roundToInt()
        val partWidth = size.width / count
        // Only the first half of each part is filled, leaving a gap between dots
        val partSize = Size(partWidth / 2, size.height)
        // When the width is under half a step, count is 0 and no rectangles are added.
        repeat(count) { index ->
            path.addRect(Rect(offset = Offset(partWidth * index, 0f), size = partSize))
        }
        path.close()
        return Outline.Generic(path)
    }
}
