/*
 * Builds a 32 by 16 dp black vector badge once, caches it in a file-private property and returns
 * the same instance on later reads. A single even-odd path holds an outer rounded rectangle and
 * three inner closed subpaths. Each inner subpath lies wholly inside the rectangle, so the
 * even-odd rule leaves it unpainted and it shows as a cut-out through the badge.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon

public val IconDefaults.NewIcon: ImageVector
    get() {
        if (newIcon != null) {
            // Smart casts do not apply to a mutable top-level property, hence the !! after the
            // null check.
            return newIcon!!
        }
        newIcon = prepareIcon(
            ImageVector.Builder(
                name = "Additional.New",
                defaultWidth = 32.dp,
                defaultHeight = 16.dp,
                viewportWidth = 32.0f,
                viewportHeight = 16.0f,
            ).apply {
                path(
                    pathFillType = PathFillType.EvenOdd,
                    fill = SolidColor(Color.Black),
                ) {
                    moveTo(0f, 4.0f)
                    // Each corner has radius 4. Its cubic's control points lie 2.209 units (4
                    // minus 1.791) along the tangents, 0.552 of the radius, close to the usual
                    // 0.5523 factor for drawing a quarter circle with one cubic.
                    curveTo(0f, 1.791f, 1.791f, 0f, 4.0f, 0f)
                    horizontalLineTo(28.0f)
                    curveTo(30.209f, 0f, 32.0f, 1.791f, 32.0f, 4.0f)
                    verticalLineTo(12.0f)
                    curveTo(32.0f, 14.209f, 30.209f, 16.0f, 28.0f, 16.0f)
                    horizontalLineTo(4.0f)
                    curveTo(1.791f, 16.0f, 0f, 14.209f, 0f, 12.0f)
                    verticalLineTo(4.0f)
                    close()
                    // The three cut-outs share the band y 4.0 to 11.82 and sit side by side at x
                    // 4.0 to 10.359, 12.501 to 17.743 and 18.913 to 28.173. This leaves a 4-unit
                    // margin on the left and 3.827 units on the right.
                    moveTo(5.611f, 11.82f)
                    verticalLineTo(6.675f)
                    lineTo(8.748f, 11.82f)
                    horizontalLineTo(10.359f)
                    verticalLineTo(4.0f)
                    horizontalLineTo(8.753f)
                    verticalLineTo(9.156f)
                    lineTo(5.611f, 4.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(11.82f)
                    horizontalLineTo(5.611f)
                    close()
                    moveTo(17.743f, 11.82f)
                    verticalLineTo(10.526f)
                    horizontalLineTo(14.113f)
                    verticalLineTo(8.431f)
                    horizontalLineTo(17.206f)
                    verticalLineTo(7.169f)
                    horizontalLineTo(14.113f)
                    verticalLineTo(5.305f)
                    horizontalLineTo(17.733f)
                    verticalLineTo(4.0f)
                    horizontalLineTo(12.501f)
                    verticalLineTo(11.82f)
                    horizontalLineTo(17.743f)
                    close()
                    // This subpath starts and ends at the same inner vertex (23.543, 6.589), so
                    // its last line returns there before close.
                    moveTo(23.543f, 6.589f)
                    lineTo(22.27f, 11.82f)
                    horizontalLineTo(20.648f)
                    lineTo(18.913f, 4.0f)
                    horizontalLineTo(20.519f)
                    lineTo(21.577f, 9.554f)
                    lineTo(22.866f, 4.0f)
                    horizontalLineTo(24.231f)
                    lineTo(25.514f, 9.564f)
                    lineTo(26.567f, 4.0f)
                    horizontalLineTo(28.173f)
                    lineTo(26.438f, 11.82f)
                    horizontalLineTo(24.816f)
                    lineTo(23.543f, 6.589f)
                    close()
                }
            }.build()
        )
        return newIcon!!
    }

/**
 * Stays null until the first read of NewIcon; nothing in this file resets it.
 */
private var newIcon: ImageVector? = null
