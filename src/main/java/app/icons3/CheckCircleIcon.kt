/*
 * Builds a filled circle with a check mark cut out of it once, and returns that same ImageVector
 * on every later read of the extension. The getter has three steps. It checks the file-private
 * cache, builds a single black path from an outer circle and an inner check sub-path, and stores
 * the vector after passing it through wrapIcon.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon as wrapIcon

/**
 * Holds this icon's vector only, because it is private to this file; it is null until the getter
 * first stores into it.
 */
private var imageVector: ImageVector? = null

public val IconHolderB.Sharp.checkCircleIcon: ImageVector
    get() {
        imageVector?.let {
            return it
        }

        val vector = ImageVector.Builder(
            name = "Basic.Filled.CheckCircle",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The circle is six cubic curves that start and end at the top point (12, 2). The
            // inner corner of the check steps from (6.5, 12) to (7.91, 10.59), which is 1.41 on
            // each axis, so each arm is about 2 units thick.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                // The check mark is wound like the circle, so it is cut out by even-odd filling.
                pathFillType = PathFillType.EvenOdd,
                pathBuilder = {
                    moveTo(12f, 2f)
                    curveTo(14.652f, 2f, 17.196f, 3.054f, 19.071f, 4.929f)
                    curveTo(20.946f, 6.804f, 22f, 9.348f, 22f, 12f)
                    curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
                    curveTo(9.348f, 22f, 6.804f, 20.946f, 4.929f, 19.071f)
                    curveTo(3.054f, 17.196f, 2f, 14.652f, 2f, 12f)
                    curveTo(2f, 9.348f, 3.054f, 6.804f, 4.929f, 4.929f)
                    curveTo(6.804f, 3.054f, 9.348f, 2f, 12f, 2f)
                    close()
                    moveTo(11f, 16.5f)
                    lineTo(6.5f, 12f)
                    lineTo(7.91f, 10.59f)
                    lineTo(11f, 13.67f)
                    lineTo(16.59f, 8.09f)
                    lineTo(18f, 9.5f)
                    lineTo(11f, 16.5f)
                    close()
                }
            )
        }.build()

        // Stores the wrapped vector before returning it, so the next read takes the early return
        // above.
        imageVector = wrapIcon(vector)
        return imageVector!!
    }
