/*
 * A Compose shape for a rounded bubble with a triangular arrow centred below it that points down.
 * It is returned as a generic path outline.
 */
package ui.shape

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class ArrowBubbleShape : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // arrowSize serves as both the corner radius and half the width of the arrow's base, while
        // arrowHeight is the space kept below the box for the arrow.
        val arrowSize = with(density) { 8.dp.toPx() }
        val arrowHeight = with(density) { 16.dp.toPx() }

        val path = Path().apply {
            addRoundRect(
                RoundRect(
                    left = 0f,
                    top = 0f,
                    right = size.width,
                    bottom = size.height - arrowHeight,
                    cornerRadius = CornerRadius(arrowSize, arrowSize)
                )
            )

            // The triangle's base lies on the box's bottom edge; for example, at width 200px and
            // density 1 it spans x 92 to 108, and its tip is at x 100.
            moveTo(size.width / 2f - arrowSize, size.height - arrowHeight)
            lineTo(size.width / 2f, size.height)
            lineTo(size.width / 2f + arrowSize, size.height - arrowHeight)
            close()
        }

        return Outline.Generic(path)
    }
}
