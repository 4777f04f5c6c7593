/*
 * Lazily builds and caches a 24 by 24 vector icon for AppNews2, using the same first-read pattern
 * as the other icon files. Its single filled path first draws a closed glyph shaped like the digit
 * 2. It then draws a ring: an outer clockwise circle of radius 10 and an inner counterclockwise
 * circle of radius 8, both centred at (12, 12), which the NonZero fill rule turns into a band with
 * a hole.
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
 * File-private cache, set only by the getter below. It is null until the first read.
 */
private var cachedIcon: ImageVector? = null

public val IconHolder.AppNews2: ImageVector
    get() {
        // A mutable top-level property cannot be smart-cast, hence the !! even after the null
        // check.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = prepareIcon(
            ImageVector.Builder(
                name = "AppNews.AppNews2",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // With no stroke, the path is fill only. NonZero relies on the two circles winding
                // in opposite directions.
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
                    // The glyph outline starts at the top-right of the top bar. Curves with 1.105
                    // control offsets (2 × 0.5523) round the corners with a radius of 2, so this
                    // one reaches (15,9).
                    moveTo(x = 13.0f, y = 7.0f)
                    curveToRelative(dx1 = 1.105f, dy1 = 0.0f, dx2 = 2.0f, dy2 = 0.895f, dx3 = 2.0f, dy3 = 2.0f)
                    verticalLineToRelative(dy = 2.0f)
                    curveToRelative(dx1 = 0.0f, dy1 = 1.105f, dx2 = -0.895f, dy2 = 2.0f, dx3 = -2.0f, dy3 = 2.0f)
                    horizontalLineToRelative(dx = -2.0f)
                    verticalLineToRelative(dy = 2.0f)
                    horizontalLineToRelative(dx = 4.0f)
                    verticalLineToRelative(dy = 2.0f)
                    // This is the bottom-left corner of the base bar, which spans x 9 to 15
                    // between y 15 and 17.
                    lineTo(x = 9.0f, y = 17.0f)
                    verticalLineToRelative(dy = -4.0f)
                    // This rounded corner joins the diagonal's left side, going from (9,13) up to
                    // (11,11).
                    curveToRelative(dx1 = 0.0f, dy1 = -1.105f, dx2 = 0.895f, dy2 = -2.0f, dx3 = 2.0f, dy3 = -2.0f)
                    horizontalLineToRelative(dx = 2.0f)
                    lineTo(x = 13.0f, y = 9.0f)
                    lineTo(x = 9.0f, y = 9.0f)
                    lineTo(x = 9.0f, y = 7.0f)
                    horizontalLineToRelative(dx = 4.0f)
                    // Closing returns to (13,7) and ends the glyph subpath before the ring begins.
                    close()
                    // An absolute move to the top of the outer circle. Points such as (19.071,
                    // 4.929) are the 45° points, since 7.071 ≈ 10 × 0.7071.
                    moveTo(x = 12.0f, y = 2.0f)
                    curveToRelative(dx1 = 2.652f, dy1 = 0.0f, dx2 = 5.196f, dy2 = 1.054f, dx3 = 7.071f, dy3 = 2.929f)
                    curveTo(x1 = 20.946f, y1 = 6.804f, x2 = 22.0f, y2 = 9.348f, x3 = 22.0f, y3 = 12.0f)
                    curveToRelative(dx1 = 0.0f, dy1 = 5.523f, dx2 = -4.477f, dy2 = 10.0f, dx3 = -10.0f, dy3 = 10.0f)
                    curveToRelative(dx1 = -2.652f, dy1 = 0.0f, dx2 = -5.196f, dy2 = -1.054f, dx3 = -7.071f, dy3 = -2.929f)
                    curveTo(x1 = 3.054f, y1 = 17.196f, x2 = 2.0f, y2 = 14.652f, x3 = 2.0f, y3 = 12.0f)
                    reflectiveCurveToRelative(dx1 = 1.054f, dy1 = -5.196f, dx2 = 2.929f, dy2 = -7.071f)
                    curveTo(x1 = 6.804f, y1 = 3.054f, x2 = 9.348f, y2 = 2.0f, x3 = 12.0f, y3 = 2.0f)
                    // The inner circle starts at (12,4) and runs counterclockwise, so it cancels
                    // the outer winding. The glyph's own winding keeps it filled inside the hole.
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
