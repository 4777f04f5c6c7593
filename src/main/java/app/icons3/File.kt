/*
 * Draws a single black path for the Sharp icon set and caches the processed ImageVector, so only
 * the first read runs the builder. The path is a sheet whose top-right corner is cut along the
 * diagonal from (14, 2) to (20, 8), with three openings punched out of it.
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

private var _File: ImageVector? = null

val IconSet.Sharp.File: ImageVector
    get() {
        if (_File != null) return _File!!
        _File = processIcon(ImageVector.Builder(
            name = "Basic.Filled.File",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The openings work under the non-zero rule because they wind the opposite way. The
            // sheet runs counterclockwise on screen (down the left, along the bottom, up the
            // right), while the triangle from (13, 9) to (18.5, 9) and the two bars run clockwise.
            path(
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color.Black),
            ) {
                moveTo(5.009f, 2.0f)
                curveTo(4.457f, 2.0f, 4.01f, 2.447f, 4.009f, 2.999f)
                lineTo(4.006f, 7.895f)
                curveTo(4.004f, 12.263f, 4.001f, 16.632f, 4.0f, 21.0f)
                curveTo(4.0f, 21.552f, 4.448f, 22.0f, 5.0f, 22.0f)
                horizontalLineTo(19.0f)
                curveTo(19.552f, 22.0f, 20.0f, 21.552f, 20.0f, 21.0f)
                verticalLineTo(8.0f)
                lineTo(14.0f, 2.0f)
                horizontalLineTo(5.009f)
                close()
                moveTo(13.0f, 9.0f)
                verticalLineTo(3.5f)
                lineTo(18.5f, 9.0f)
                horizontalLineTo(13.0f)
                close()
                // Both bars are 2 units tall and start at x 8. This one is 5 wide (8 to 13), and
                // the one above it is 8 wide (8 to 16).
                moveTo(8.0f, 16.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(16.0f)
                close()
                moveTo(8.0f, 12.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(12.0f)
                close()
            }
        }.build())
        return _File!!
    }
