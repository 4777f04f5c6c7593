/*
 * Builds a 16 by 20 dp black vector icon once, caches it in a file-private property and returns
 * the same instance on later reads. Two even-odd paths each draw a ring, and a third draws a
 * diagonal bar. The rings sit near opposite ends of the bar, centered at (4.336, 6.335) and
 * (11.67, 13.669).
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

public val IconDefaults.PercentIcon: ImageVector
    get() {
        if (percentIcon != null) {
            // Smart casts do not apply to a mutable top-level property, hence the !! after the
            // null check.
            return percentIcon!!
        }
        percentIcon = prepareIcon(
            ImageVector.Builder(
                name = "Additional.Percent",
                defaultWidth = 16.dp,
                defaultHeight = 20.dp,
                viewportWidth = 16.0f,
                viewportHeight = 20.0f,
            ).apply {
                // Each ring is two concentric circles, an outer one of radius 2.333 (14.003 minus
                // 11.67) and an inner one of radius 1. Under even-odd the inner disc is left
                // unpainted, so a band 1.333 wide is filled. Each outer quarter uses a control
                // offset of 1.289, 0.552 of the radius.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(11.67f, 16.002f)
                    curveTo(10.381f, 16.002f, 9.336f, 14.957f, 9.336f, 13.669f)
                    curveTo(9.336f, 12.38f, 10.381f, 11.335f, 11.67f, 11.335f)
                    curveTo(12.958f, 11.335f, 14.003f, 12.38f, 14.003f, 13.669f)
                    curveTo(14.003f, 14.957f, 12.958f, 16.002f, 11.67f, 16.002f)
                    close()
                    moveTo(11.67f, 14.669f)
                    curveTo(12.222f, 14.669f, 12.67f, 14.221f, 12.67f, 13.669f)
                    curveTo(12.67f, 13.116f, 12.222f, 12.669f, 11.67f, 12.669f)
                    curveTo(11.117f, 12.669f, 10.67f, 13.116f, 10.67f, 13.669f)
                    curveTo(10.67f, 14.221f, 11.117f, 14.669f, 11.67f, 14.669f)
                    close()
                }
                // Same ring as the first path, shifted by (-7.334, -7.334), from 11.67 minus 4.336
                // and 13.669 minus 6.335.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(4.336f, 8.669f)
                    curveTo(3.048f, 8.669f, 2.003f, 7.624f, 2.003f, 6.335f)
                    curveTo(2.003f, 5.047f, 3.048f, 4.002f, 4.336f, 4.002f)
                    curveTo(5.625f, 4.002f, 6.67f, 5.047f, 6.67f, 6.335f)
                    curveTo(6.67f, 7.624f, 5.625f, 8.669f, 4.336f, 8.669f)
                    close()
                    moveTo(4.336f, 7.335f)
                    curveTo(4.889f, 7.335f, 5.336f, 6.888f, 5.336f, 6.335f)
                    curveTo(5.336f, 5.783f, 4.889f, 5.335f, 4.336f, 5.335f)
                    curveTo(3.784f, 5.335f, 3.336f, 5.783f, 3.336f, 6.335f)
                    curveTo(3.336f, 6.888f, 3.784f, 7.335f, 4.336f, 7.335f)
                    close()
                }
                // The bar is a quadrilateral whose short sides run from (12.717, 4.345) to (13.66,
                // 5.288) and from (3.289, 15.659) to (2.346, 14.716). Each short side is an offset
                // of 0.943 on both axes, so the bar is about 1.333 wide, matching the ring band.
                // It is one simple outline, so the default nonzero fill gives the same result as
                // even-odd.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                ) {
                    moveTo(12.717f, 4.345f)
                    lineTo(13.66f, 5.288f)
                    lineTo(3.289f, 15.659f)
                    lineTo(2.346f, 14.716f)
                    // The explicit line back to the start means close adds no further segment.
                    lineTo(12.717f, 4.345f)
                    close()
                }
            }.build()
        )
        return percentIcon!!
    }

/**
 * Stays null until the first read of PercentIcon; nothing in this file resets it.
 */
private var percentIcon: ImageVector? = null
