/*
 * Supplies a 24 by 24 calendar glyph as an extension property on BasicIcons. The ImageVector is
 * built once through prepareIcon, and every later read returns the stored instance. One black path
 * uses the even-odd rule and holds three parts: a rounded frame with two top tabs, a window cut
 * out of that frame, and three small squares that are filled again inside the window.
 */
package app.icons.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import icons.BasicIcons
import icons.prepareIcon

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

public val BasicIcons.Calendar: ImageVector
    get() {
        if (cachedIcon != null) {
            // A mutable top-level var is not smart-cast after the null check, so the value is
            // asserted non-null here and again at the final return.
            return cachedIcon!!
        }
        cachedIcon = prepareIcon(ImageVector.Builder(
            name = "Basic.Calendar",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            this.addPath(
                pathData = PathData {
                    moveTo(17.0f, 3.0f)
                    horizontalLineTo(20.0f)
                    // Each corner curve puts its control points 0.552 units in from the corner,
                    // which is the usual cubic approximation of a quarter circle of radius 1.
                    curveTo(20.552f, 3.0f, 21.0f, 3.448f, 21.0f, 4.0f)
                    verticalLineTo(20.0f)
                    curveTo(21.0f, 20.552f, 20.552f, 21.0f, 20.0f, 21.0f)
                    horizontalLineTo(4.0f)
                    curveTo(3.448f, 21.0f, 3.0f, 20.552f, 3.0f, 20.0f)
                    verticalLineTo(4.0f)
                    curveTo(3.0f, 3.448f, 3.448f, 3.0f, 4.0f, 3.0f)
                    horizontalLineTo(7.0f)
                    // The outline climbs to y = 1 twice, at x 7 to 9 and at x 15 to 17, which
                    // forms the two tabs above the frame.
                    verticalLineTo(1.0f)
                    horizontalLineTo(9.0f)
                    verticalLineTo(3.0f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(1.0f)
                    horizontalLineTo(17.0f)
                    verticalLineTo(3.0f)
                    close()
                    // Under even-odd this rectangle lies inside the frame, so it is left empty. It
                    // runs from x 5 to 19 and from y 9 to 19.
                    moveTo(5.0f, 9.0f)
                    verticalLineTo(19.0f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(9.0f)
                    horizontalLineTo(5.0f)
                    close()
                    // These 2 by 2 squares sit inside both the frame and the window, so they are
                    // three contours deep and even-odd fills them. The point (8, 12) is one
                    // example.
                    moveTo(7.0f, 11.0f)
                    horizontalLineTo(9.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(11.0f)
                    close()
                    moveTo(11.0f, 11.0f)
                    horizontalLineTo(13.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(11.0f)
                    close()
                    moveTo(15.0f, 11.0f)
                    horizontalLineTo(17.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(11.0f)
                    close()
                },
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build())
        return cachedIcon!!
    }
