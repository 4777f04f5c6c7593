/*
 * Builds a 24 by 24 vector of a question mark inside a ring and keeps it in a file-private
 * variable, so the getter returns the stored value on later reads. On the first read it assembles
 * one path, passes the built vector to processIcon and stores the result. No pathFillType is
 * given, so the builder's default non-zero fill applies. The hole in the ring therefore comes from
 * tracing the inner circle in the opposite direction, not from an even-odd rule. The outer circle,
 * inner circle, dot and hook are all subpaths of that single path.
 */
package icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon as processIcon

/**
 * Null until the first read; it is assigned only by the getter below.
 */
private var _question: ImageVector? = null

public val IconHolderB.Twotone.Question: ImageVector
    get() {
        if (_question != null) {
            // Fast path for every read after the first. The !! is required because a mutable
            // top-level var cannot be smart-cast.
            return _question!!
        }
        _question = processIcon(
            ImageVector.Builder(
                name = "Basic.Outlined.Question",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                path(
                    fill = SolidColor(value = Color.Black),
                ) {
                    // Outer circle, centre (12, 12) and radius 10, traced bottom → left → top →
                    // right, which is clockwise on screen because y grows downward.
                    moveTo(x = 12f, y = 22f)
                    // Control offsets of 5.523 equal 0.5523 × 10, the standard cubic approximation
                    // of a quarter circle.
                    curveTo(
                        x1 = 6.477f,
                        y1 = 22f,
                        x2 = 2f,
                        y2 = 17.523f,
                        x3 = 2f,
                        y3 = 12f,
                    )
                    curveTo(
                        x1 = 2f,
                        y1 = 6.477f,
                        x2 = 6.477f,
                        y2 = 2f,
                        x3 = 12f,
                        y3 = 2f,
                    )
                    curveTo(
                        x1 = 17.523f,
                        y1 = 2f,
                        x2 = 22f,
                        y2 = 6.477f,
                        x3 = 22f,
                        y3 = 12f,
                    )
                    curveTo(
                        x1 = 22f,
                        y1 = 17.523f,
                        x2 = 17.523f,
                        y2 = 22f,
                        x3 = 12f,
                        y3 = 22f,
                    )
                    close()
                    // Inner circle of radius 8, traced bottom → right → top → left, the reverse
                    // direction. Its winding cancels the outer one to zero, so non-zero fill
                    // leaves it empty and only a 2-unit ring shows. Tracing it the same way as the
                    // outer circle would paint the whole disc.
                    moveTo(x = 12f, y = 20f)
                    // 16.418 − 12 = 4.418 = 0.5523 × 8, the same ratio at the smaller radius.
                    curveTo(
                        x1 = 16.418f,
                        y1 = 20f,
                        x2 = 20f,
                        y2 = 16.418f,
                        x3 = 20f,
                        y3 = 12f,
                    )
                    curveTo(
                        x1 = 20f,
                        y1 = 7.582f,
                        x2 = 16.418f,
                        y2 = 4f,
                        x3 = 12f,
                        y3 = 4f,
                    )
                    curveTo(
                        x1 = 7.582f,
                        y1 = 4f,
                        x2 = 4f,
                        y2 = 7.582f,
                        x3 = 4f,
                        y3 = 12f,
                    )
                    curveTo(
                        x1 = 4f,
                        y1 = 16.418f,
                        x2 = 7.582f,
                        y2 = 20f,
                        x3 = 12f,
                        y3 = 20f,
                    )
                    close()
                    // Dot: a 2 by 2 square from (11, 15) to (13, 17), traced clockwise. It lies in
                    // the zero-winding centre, so it gets a non-zero winding and is painted.
                    moveTo(x = 11f, y = 15f)
                    horizontalLineTo(x = 13f)
                    verticalLineTo(y = 17f)
                    horizontalLineTo(x = 11f)
                    verticalLineTo(y = 15f)
                    close()
                    // Hook: it starts at the right edge of the 2-unit-wide stem at (13, 13.355),
                    // runs down to y 14, crosses to x 11 and climbs the left edge to y 12.5.
                    moveTo(x = 13f, y = 13.355f)
                    verticalLineTo(y = 14f)
                    horizontalLineTo(x = 11f)
                    verticalLineTo(y = 12.5f)
                    // The inner edge of the hook bends round centre (12, 10) at radius 1.5,
                    // passing (12, 11.5), (13.5, 10) and (12, 8.5) before heading to the upper
                    // left.
                    curveTo(
                        x1 = 11f,
                        y1 = 11.948f,
                        x2 = 11.448f,
                        y2 = 11.5f,
                        x3 = 12f,
                        y3 = 11.5f,
                    )
                    curveTo(
                        x1 = 12.828f,
                        y1 = 11.5f,
                        x2 = 13.5f,
                        y2 = 10.828f,
                        x3 = 13.5f,
                        y3 = 10f,
                    )
                    curveTo(
                        x1 = 13.5f,
                        y1 = 9.172f,
                        x2 = 12.828f,
                        y2 = 8.5f,
                        x3 = 12f,
                        y3 = 8.5f,
                    )
                    curveTo(
                        x1 = 11.272f,
                        y1 = 8.5f,
                        x2 = 10.666f,
                        y2 = 9.018f,
                        x3 = 10.529f,
                        y3 = 9.706f,
                    )
                    // Crosses the 2-unit stroke to the outer edge. From there the outer arc has
                    // radius 3.5 about the same centre, passing (12, 6.5) and (15.5, 10).
                    lineTo(x = 8.567f, y = 9.313f)
                    curveTo(
                        x1 = 8.886f,
                        y1 = 7.709f,
                        x2 = 10.302f,
                        y2 = 6.5f,
                        x3 = 12f,
                        y3 = 6.5f,
                    )
                    curveTo(
                        x1 = 13.933f,
                        y1 = 6.5f,
                        x2 = 15.5f,
                        y2 = 8.067f,
                        x3 = 15.5f,
                        y3 = 10f,
                    )
                    // Sweeps from the right of the hook down to (13, 13.355), where close() joins
                    // back to the stem's starting point.
                    curveTo(
                        x1 = 15.5f,
                        y1 = 11.585f,
                        x2 = 14.446f,
                        y2 = 12.925f,
                        x3 = 13f,
                        y3 = 13.355f,
                    )
                    close()
                }
            }.build(),
        )
        // Returns the result processIcon produced on the first read.
        return _question!!
    }
