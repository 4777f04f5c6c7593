/*
 * Builds a 24 by 24 vector icon the first time AppNews1 is read, then keeps it in a file-private
 * cache so later reads return the same ImageVector. Its one black path holds three subpaths: a
 * glyph outline shaped like the digit 1, an outer circle of radius 10 and an inner circle of
 * radius 8, both around (12, 12).
 */
package app.news.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolder
import icons.prepareIcon

/**
 * Holds what prepareIcon returned on the first read. Only the getter below assigns it, and because
 * it is private to this file it is separate from the caches in the other icon files.
 */
private var cachedIcon: ImageVector? = null

public val IconHolder.AppNews1: ImageVector
    get() {
        // The !! is needed because Kotlin does not smart-cast a mutable top-level property after a
        // null check.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = prepareIcon(
            ImageVector.Builder(
                name = "AppNews.AppNews1",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // Stroke is null, so only the fill is drawn. The NonZero rule is what turns the
                // inner circle into a hole in the ring.
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The glyph runs clockwise from (10,7) to (14,7), (14,17), (12,17), (12,9),
                    // (10,9) and back to (10,7). It ends where it starts, so the fill closes it
                    // without close().
                    moveTo(x = 10.0f, y = 7.0f)
                    horizontalLineToRelative(dx = 4.0f)
                    verticalLineToRelative(dy = 10.0f)
                    horizontalLineToRelative(dx = -2.0f)
                    verticalLineTo(y = 9.0f)
                    horizontalLineToRelative(dx = -2.0f)
                    verticalLineTo(y = 7.0f)
                    // From the glyph's end point (10,7), this move lands on (12,2), the top of the
                    // outer circle.
                    moveToRelative(dx = 2.0f, dy = -5.0f)
                    curveToRelative(dx1 = 2.652f, dy1 = 0.0f, dx2 = 5.196f, dy2 = 1.054f, dx3 = 7.071f, dy3 = 2.929f)
                    curveTo(x1 = 20.946f, y1 = 6.804f, x2 = 22.0f, y2 = 9.348f, x3 = 22.0f, y3 = 12.0f)
                    curveToRelative(dx1 = 0.0f, dy1 = 5.523f, dx2 = -4.477f, dy2 = 10.0f, dx3 = -10.0f, dy3 = 10.0f)
                    curveToRelative(dx1 = -2.652f, dy1 = 0.0f, dx2 = -5.196f, dy2 = -1.054f, dx3 = -7.071f, dy3 = -2.929f)
                    curveTo(x1 = 3.054f, y1 = 17.196f, x2 = 2.0f, y2 = 14.652f, x3 = 2.0f, y3 = 12.0f)
                    reflectiveCurveToRelative(dx1 = 1.054f, dy1 = -5.196f, dx2 = 2.929f, dy2 = -7.071f)
                    curveTo(x1 = 6.804f, y1 = 3.054f, x2 = 9.348f, y2 = 2.0f, x3 = 12.0f, y3 = 2.0f)
                    // The inner circle starts at (12,4) and runs counterclockwise, the opposite
                    // way to the clockwise outer circle. Their windings cancel, which leaves a
                    // hole, and the clockwise glyph adds winding back inside that hole so it stays
                    // filled.
                    moveToRelative(dx = 0.0f, dy = 2.0f)
                    curveToRelative(dx1 = -4.418f, dy1 = 0.0f, dx2 = -8.0f, dy2 = 3.582f, dx3 = -8.0f, dy3 = 8.0f)
                    reflectiveCurveToRelative(dx1 = 3.582f, dy1 = 8.0f, dx2 = 8.0f, dy2 = 8.0f)
                    curveToRelative(dx1 = 2.122f, dy1 = 0.0f, dx2 = 4.157f, dy2 = -0.843f, dx3 = 5.657f, dy3 = -2.343f)
                    reflectiveCurveTo(x1 = 20.0f, y1 = 14.122f, x2 = 20.0f, y2 = 12.0f)
                    curveToRelative(dx1 = 0.0f, dy1 = -4.418f, dx2 = -3.582f, dy2 = -8.0f, dx3 = -8.0f, dy3 = -8.0f)
                    close()
                }
            }.build()
        )
        return cachedIcon!!
    }
