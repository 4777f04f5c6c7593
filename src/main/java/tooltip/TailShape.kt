/*
 * Builds a triangle spanning the full bounds and returns it as a generic outline used to clip a
 * tooltip tail. When horizontal, the base lies on one horizontal edge and the apex sits at the
 * middle of the opposite edge.
 */
package tooltip

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TailShape(
    private val pointingUp: Boolean,
    private val horizontal: Boolean
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {

        val path = Path()
        val w = size.width
        val h = size.height

        if (horizontal) {
            if (pointingUp) {

                path.moveTo(w / 2f, 0f)

                path.lineTo(0f, h)
                path.lineTo(w, h)
            } else {

                path.moveTo(0f, 0f)
                path.lineTo(w, 0f)
                path.lineTo(w / 2f, h)
            }
        } else {
            // In vertical mode, pointingUp puts the base on the left edge so the apex points
            // right, and false makes it point left.
            if (pointingUp) {

                path.moveTo(0f, 0f)
                path.lineTo(w, h / 2f)
                path.lineTo(0f, h)
            } else {

                path.moveTo(w, 0f)
                path.lineTo(0f, h / 2f)
                path.lineTo(w, h)
            }
        }

        path.close()
        return Outline.Generic(path)
    }
}
