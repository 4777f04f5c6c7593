/*
 * Lazily builds a 24 by 24 icon from four paths and caches it in a file-private variable, so only
 * the first read of the VasIcons property constructs it. A red disc fills the viewport. On it, a
 * white upper-left ring, a lower-right ring and a 45 degree line are stroked 1.5 wide with a
 * zero-alpha fill. The vector goes through prepareIcon before being cached.
 */
package app.icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.VasIcons
import icons.prepareIcon

private var cached: ImageVector? = null

public val VasIcons.Installment: ImageVector
    get() {
        if (cached != null) return cached!!
        
        cached = ImageVector.Builder(
            name = "Vas.Installment",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            //circle 1
            path(
                fill = SolidColor(Color(0xFFFD6A60)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Companion.Butt,
                strokeLineJoin = StrokeJoin.Companion.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.NonZero
            ) {
                // From (0,12), the left edge of a radius-12 circle centred at (12,12), two
                // half-circle arcs go 24 units right and back, so the disc touches every side of
                // the viewport.
                moveTo(12.0f, 12.0f)
                moveToRelative(-12.0f, 0.0f)
                arcToRelative(12.0f, 12.0f, 0.0f, true, true, 24.0f, 0.0f)
                arcToRelative(12.0f, 12.0f, 0.0f, true, true, -24.0f, 0.0f)
            }
            //circle 2
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Companion.Square,
                strokeLineJoin = StrokeJoin.Companion.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.NonZero
            ) {
                // Ring of radius 1.6667 centred at (9.0002,9.6667), starting at its left edge;
                // with the 1.5 stroke its ink lies 0.92 to 2.42 from the centre.
                moveTo(7.3335f, 9.6667f)
                arcToRelative(1.6667f, 1.6667f, 0.0f, true, false, 3.3333f, 0.0f)
                arcToRelative(1.6667f, 1.6667f, 0.0f, true, false, -3.3333f, 0.0f)
                close()
            }
            //circle 3
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Companion.Square,
                strokeLineJoin = StrokeJoin.Companion.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.NonZero
            ) {
                // Built like the disc: the centre (15.6667,15) is moved left by one radius to
                // (14,15) before the two half arcs.
                moveTo(15.6667f, 15.0f)
                moveToRelative(-1.6667f, 0.0f)
                arcToRelative(1.6667f, 1.6667f, 0.0f, true, true, 3.3333f, 0.0f)
                arcToRelative(1.6667f, 1.6667f, 0.0f, true, true, -3.3333f, 0.0f)
            }
            //diagonal line
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Companion.Square,
                strokeLineJoin = StrokeJoin.Companion.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.NonZero
            ) {
                // Square caps extend each end by 0.75, half the stroke width, past these two
                // points.
                moveTo(15.3337f, 9.3333f)
                lineTo(8.667f, 16.0f)
            }
        }.build().let { prepareIcon(it) }
        
        return cached!!
    }
