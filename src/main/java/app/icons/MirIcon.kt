/*
 * Builds a 49 by 14 dp multicolor vector icon once, caches it in a file-private property and
 * returns the cached instance on later reads. Because the viewport matches the default size, one
 * path unit equals one dp. Four even-odd paths are drawn in order: a gradient-filled shape at the
 * upper right, then three solid green shapes. The first green shape sits just below the gradient
 * shape, and the other two lie further left.
 */
package app.icons

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon

public val IconDefaults.MirIcon: ImageVector
    get() {
        if (mirIcon != null) {
            // Smart casts do not apply to a mutable top-level property, hence the !! after the
            // null check.
            return mirIcon!!
        }
        mirIcon = prepareIcon(
            ImageVector.Builder(
                name = "",
                defaultWidth = 49.dp,
                defaultHeight = 14.dp,
                viewportWidth = 49.0f,
                viewportHeight = 14.0f,
            ).apply {
                // The gradient runs horizontally at y 3 from x 34.1742 to 48.5, so its color
                // depends only on x, and the default clamp mode holds the end colors beyond those
                // points. Traced outline: from (43.5, 0) left to (34.2, 0), a curve down to (41.0,
                // 6.0), right to (48.4, 6.0), a short curve up to (48.5, 5.0), then a curve back
                // to the start.
                path(
                    fill = Brush.linearGradient(
                        0f to Color(0xFF00B4E6),
                        1f to Color(0xFF088CCB),
                        start = Offset(34.1742f, 3.0f),
                        end = Offset(48.5f, 3.0f),
                    ),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(43.5f, 0f)
                    horizontalLineToRelative(dx = -9.3f)
                    curveToRelative(dx1 = 0.5f, dy1 = 3.1f, dx2 = 3.5f, dy2 = 6.0f, dx3 = 6.8f, dy3 = 6.0f)
                    horizontalLineToRelative(dx = 7.4f)
                    curveToRelative(dx1 = 0.1f, dy1 = -0.3f, dx2 = 0.1f, dy2 = -0.7f, dx3 = 0.1f, dy3 = -1.0f)
                    curveTo(48.5f, 2.2f, 46.3f, 0f, 43.5f, 0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF4DB45F)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // As the first command of the path, the relative move is measured from the
                    // origin and lands at (35, 6.5). The lines reach (35, 14), (39.5, 14), (39.5,
                    // 10) and (43.5, 10). The curve ends at (48.2, 6.5), and close returns along y
                    // 6.5.
                    moveToRelative(dx = 35.0f, dy = 6.5f)
                    lineToRelative(dx = 0f, dy = 7.5f)
                    lineToRelative(dx = 4.5f, dy = 0f)
                    lineToRelative(dx = 0f, dy = -4.0f)
                    lineToRelative(dx = 4.0f, dy = 0f)
                    curveToRelative(dx1 = 2.2f, dy1 = 0f, dx2 = 4.1f, dy2 = -1.5f, dx3 = 4.7f, dy3 = -3.5f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF4DB45F)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The outline spans x 19 to 33 and y 0 to 14. A curve rises from (24.5, 13) to
                    // (28, 6), and another descends from (27.5, 1) to (24, 8), each followed by a
                    // 0.5-unit horizontal step.
                    moveTo(19.0f, 0f)
                    verticalLineToRelative(dy = 14.0f)
                    horizontalLineToRelative(dx = 4.0f)
                    curveToRelative(dx1 = 0f, dy1 = 0f, dx2 = 1.0f, dy2 = 0f, dx3 = 1.5f, dy3 = -1.0f)
                    curveTo(27.2f, 7.6f, 28.0f, 6.0f, 28.0f, 6.0f)
                    horizontalLineToRelative(dx = 0.5f)
                    verticalLineToRelative(dy = 8.0f)
                    horizontalLineTo(33.0f)
                    verticalLineTo(0f)
                    horizontalLineToRelative(dx = -4.0f)
                    curveToRelative(dx1 = 0f, dy1 = 0f, dx2 = -1.0f, dy2 = 0.1f, dx3 = -1.5f, dy3 = 1.0f)
                    curveTo(25.2f, 5.6f, 24.0f, 8.0f, 24.0f, 8.0f)
                    horizontalLineToRelative(dx = -0.5f)
                    verticalLineTo(0f)
                    horizontalLineTo(19.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF4DB45F)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(0f, 14.0f)
                    verticalLineTo(0f)
                    horizontalLineToRelative(dx = 4.5f)
                    curveToRelative(dx1 = 0f, dy1 = 0f, dx2 = 1.3f, dy2 = 0f, dx3 = 2.0f, dy3 = 2.0f)
                    curveToRelative(dx1 = 1.8f, dy1 = 5.3f, dx2 = 2.0f, dy2 = 6.0f, dx3 = 2.0f, dy3 = 6.0f)
                    // The reflective curve mirrors the previous curve's second control point about
                    // the current point. That control point is (8.5, 8), which is also the current
                    // point, so the mirrored control is (8.5, 8) and the segment ends at (10.5,
                    // 2).
                    reflectiveCurveToRelative(dx1 = 0.4f, dy1 = -1.3f, dx2 = 2.0f, dy2 = -6.0f)
                    curveToRelative(dx1 = 0.7f, dy1 = -2.0f, dx2 = 2.0f, dy2 = -2.0f, dx3 = 2.0f, dy3 = -2.0f)
                    horizontalLineTo(17.0f)
                    verticalLineToRelative(dy = 14.0f)
                    horizontalLineToRelative(dx = -4.5f)
                    verticalLineTo(6.5f)
                    horizontalLineTo(12.0f)
                    lineTo(9.5f, 14.0f)
                    horizontalLineToRelative(dx = -2.0f)
                    lineTo(5.0f, 6.5f)
                    horizontalLineTo(4.5f)
                    verticalLineTo(14.0f)
                    horizontalLineTo(0f)
                    close()
                }
            }.build()
        )
        return mirIcon!!
    }

/**
 * Stays null until the first read of MirIcon; nothing in this file resets it.
 */
private var mirIcon: ImageVector? = null
