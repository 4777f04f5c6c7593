/*
 * Draws a black circle with two openings as a Sharp icon, built once and then served from a
 * file-private cache after processIcon.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB as IconSet
import icons.prepareIcon as processIcon

private var _Info: ImageVector? = null

val IconSet.Sharp.Info: ImageVector
    get() {
        if (_Info != null) return _Info!!
        _Info = processIcon(ImageVector.Builder(
            name = "Basic.Filled.Info",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
            ) {
                // Four cubics approximate a circle of radius 10 around (12, 12). Each control
                // point sits 5.523 from its endpoint, which is 10 times the usual 0.5523
                // quarter-circle factor.
                moveTo(12.0f, 2.0f)
                curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
                curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
                close()
                // Both rectangles run counterclockwise against the clockwise circle, so under the
                // default non-zero rule they are holes: a 2 by 2 square at y 7 to 9 and a 2 by 6
                // bar at y 11 to 17.
                moveTo(13.0f, 9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(13.0f)
                close()
                moveTo(13.0f, 17.0f)
                lineTo(13.0f, 11.0f)
                horizontalLineTo(11.0f)
                lineTo(11.0f, 17.0f)
                horizontalLineTo(13.0f)
                close()
            }
        }.build())
        return _Info!!
    }
