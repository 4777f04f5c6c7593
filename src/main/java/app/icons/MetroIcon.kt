/*
 * Builds a 24 by 24 vector image on the first read of the Metro property and caches it in a
 * private file-level variable for later reads. It paints a filled polygon in the middle, then a
 * stroked ring around it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon

public val IconDefaults.Metro: ImageVector
    get() {
        if (_metro != null) {
            return _metro!!
        }
        _metro = prepareIcon(Builder(
            name = "Additional.Metro",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Starting from (13.5504, 9), this traces a band from y 9 to y 14.54 and from x
                // about 6 to 18. The top edge has a notch that dips to (12.0014, 10.9165), and the
                // bottom edge has a point at (12.0108, 16.5). The path then closes back to its
                // start.
                moveTo(13.5504f, 9.0f)
                lineToRelative(-1.549f, 1.9165f)
                lineToRelative(-1.6225f, -1.9165f)
                lineToRelative(-4.3788f, 0.0f)
                lineToRelative(0.0214f, 5.54f)
                lineToRelative(4.2643f, 0.0f)
                lineToRelative(1.725f, 1.96f)
                lineToRelative(1.6607f, -1.96f)
                lineToRelative(4.3286f, 0.0f)
                lineToRelative(0.0f, -5.54f)
                close()
            }
            // Stroke only, with width 1. The stroke straddles the radius-9.5 circle traced below,
            // so the ring covers radius 9 to 10 around (12, 12), and its outer edge reaches x 2
            // and x 22.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color.Black),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
            ) {
                moveTo(12.0f, 12.0f)
                moveToRelative(-9.5f, 0.0f)
                arcToRelative(9.5f, 9.5f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 19.0f, 0.0f)
                arcToRelative(9.5f, 9.5f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -19.0f, 0.0f)
            }
        }.build())

        return _metro!!
    }

private var _metro: ImageVector? = null
