/*
 * Draws a black lock shape for the Sharp set, a rounded body with an arched shackle on top, and
 * cuts a keyhole and the shackle's inner gap out of it. The processed vector is cached after the
 * first read.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB as IconSet
import icons.prepareIcon as processIcon

private var _Lock: ImageVector? = null

val IconSet.Sharp.Lock: ImageVector
    get() {
        if (_Lock != null) return _Lock!!
        _Lock = processIcon(ImageVector.Builder(
            name = "Basic.Filled.Lock",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The outer outline runs clockwise on screen: a body from (3, 8) to (21, 22) with
            // radius-1 corners, then up over the shackle, a half circle of radius 6 about (12, 7).
            // The other two subpaths run counterclockwise, so the non-zero rule leaves them empty.
            path(
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color.Black),
            ) {
                moveTo(18.0f, 8.0f)
                horizontalLineTo(20.0f)
                curveTo(20.552f, 8.0f, 21.0f, 8.448f, 21.0f, 9.0f)
                verticalLineTo(21.0f)
                curveTo(21.0f, 21.552f, 20.552f, 22.0f, 20.0f, 22.0f)
                horizontalLineTo(4.0f)
                curveTo(3.448f, 22.0f, 3.0f, 21.552f, 3.0f, 21.0f)
                verticalLineTo(9.0f)
                curveTo(3.0f, 8.448f, 3.448f, 8.0f, 4.0f, 8.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(7.0f)
                curveTo(6.0f, 3.686f, 8.686f, 1.0f, 12.0f, 1.0f)
                curveTo(15.314f, 1.0f, 18.0f, 3.686f, 18.0f, 7.0f)
                verticalLineTo(8.0f)
                close()
                // The value 15.732 is 14 + √3, the point where x = 11 meets the keyhole circle of
                // radius 2 around (12, 14), so the slot's sides join the circle exactly.
                moveTo(11.0f, 15.732f)
                verticalLineTo(18.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(15.732f)
                curveTo(13.598f, 15.387f, 14.0f, 14.74f, 14.0f, 14.0f)
                curveTo(14.0f, 12.895f, 13.105f, 12.0f, 12.0f, 12.0f)
                curveTo(10.895f, 12.0f, 10.0f, 12.895f, 10.0f, 14.0f)
                curveTo(10.0f, 14.74f, 10.402f, 15.387f, 11.0f, 15.732f)
                close()
                // The inner shackle arc has radius 4 about (12, 7), so the shackle band is 2 units
                // thick (radius 6 minus 4).
                moveTo(16.0f, 8.0f)
                verticalLineTo(7.0f)
                curveTo(16.0f, 4.791f, 14.209f, 3.0f, 12.0f, 3.0f)
                curveTo(9.791f, 3.0f, 8.0f, 4.791f, 8.0f, 7.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(16.0f)
                close()
            }
        }.build())
        return _Lock!!
    }
