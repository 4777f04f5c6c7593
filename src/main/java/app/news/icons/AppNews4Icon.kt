/*
 * Supplies the AppNews4 icon as a 24 by 24 ImageVector, created once through prepareIcon and then
 * served from a file-level cache. The single filled path traces a glyph shaped like the digit 4.
 * It then traces a ring between a clockwise circle of radius 10 and a counterclockwise circle of
 * radius 8 around (12, 12), whose opposite windings leave a hole under the NonZero rule.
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
 * This cache is private to this file, so it does not share state with the other icon files. It
 * stays null until the first read.
 */
private var cachedIcon: ImageVector? = null

public val IconHolder.AppNews4: ImageVector
    get() {
        // The !! is needed because a top-level var is not smart-cast after the null check.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = prepareIcon(
            ImageVector.Builder(
                name = "AppNews.AppNews4",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // Stroke is null, so the stroke settings have no visible effect and only the fill
                // is painted.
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
                    // The glyph runs clockwise from (9,7) to (11,7), down to (11,11), right to
                    // (13,11), up to (13,7), right to (15,7) and down to (15,17). It then returns
                    // via (13,17), (13,13) and (9,13) to (9,7).
                    moveTo(x = 9.0f, y = 7.0f)
                    horizontalLineToRelative(dx = 2.0f)
                    verticalLineToRelative(dy = 4.0f)
                    horizontalLineToRelative(dx = 2.0f)
                    verticalLineTo(y = 7.0f)
                    horizontalLineToRelative(dx = 2.0f)
                    verticalLineToRelative(dy = 10.0f)
                    horizontalLineToRelative(dx = -2.0f)
                    verticalLineToRelative(dy = -4.0f)
                    horizontalLineTo(x = 9.0f)
                    verticalLineTo(y = 7.0f)
                    // From (9,7) this move lands on (12,2), the top of the outer circle. The glyph
                    // already ended at its start, so no close() is needed.
                    moveToRelative(dx = 3.0f, dy = -5.0f)
                    curveToRelative(dx1 = 2.652f, dy1 = 0.0f, dx2 = 5.196f, dy2 = 1.054f, dx3 = 7.071f, dy3 = 2.929f)
                    curveTo(x1 = 20.946f, y1 = 6.804f, x2 = 22.0f, y2 = 9.348f, x3 = 22.0f, y3 = 12.0f)
                    curveToRelative(dx1 = 0.0f, dy1 = 5.523f, dx2 = -4.477f, dy2 = 10.0f, dx3 = -10.0f, dy3 = 10.0f)
                    curveToRelative(dx1 = -2.652f, dy1 = 0.0f, dx2 = -5.196f, dy2 = -1.054f, dx3 = -7.071f, dy3 = -2.929f)
                    curveTo(x1 = 3.054f, y1 = 17.196f, x2 = 2.0f, y2 = 14.652f, x3 = 2.0f, y3 = 12.0f)
                    reflectiveCurveToRelative(dx1 = 1.054f, dy1 = -5.196f, dx2 = 2.929f, dy2 = -7.071f)
                    curveTo(x1 = 6.804f, y1 = 3.054f, x2 = 9.348f, y2 = 2.0f, x3 = 12.0f, y3 = 2.0f)
                    // The inner circle starts at (12,4). Its counterclockwise direction cancels
                    // the outer circle's winding to form the hole, and the clockwise glyph remains
                    // filled inside it.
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
