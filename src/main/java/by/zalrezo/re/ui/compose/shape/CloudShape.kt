/*
 * Outline of a speech bubble: a rounded rectangle with a downward triangular tail, all sized from
 * fixed dp values.
 */
package by.zalrezo.re.ui.compose.shape

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class CloudShape : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        // Used both as the corner radius and as the tail's half-width.
        val dotSize = with(density) { 8.dp.toPx() }
        val cutHeight = with(density) { 16.dp.toPx() }
        // The body stops cutHeight above the bottom so the tail fills the remaining strip. For
        // example, at density 2 and height 100px the body ends at 68px and the tail is 32px wide.
        path.addRoundRect(
            RoundRect(
                left = 0f,
                top = 0f,
                right = size.width,
                bottom = size.height - cutHeight,
                cornerRadius = CornerRadius(dotSize, dotSize)
            )
        )
        // Triangular tail pointing down from the bottom centre of the bubble
        path.moveTo(size.width / 2 - dotSize, size.height - cutHeight)
        path.lineTo(size.width / 2, size.height)
        path.lineTo(size.width / 2 + dotSize, size.height - cutHeight)
        path.close()
        return Outline.Generic(path)
    }
}
