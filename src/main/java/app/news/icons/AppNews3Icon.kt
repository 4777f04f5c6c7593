/*
 * Returns a 24 by 24 ImageVector for AppNews3, built once on first read and cached in a private
 * top-level variable for every later read. The single black path traces a glyph shaped like the
 * digit 3. It then adds two circles around (12, 12), an outer one of radius 10 drawn clockwise and
 * an inner one of radius 8 drawn counterclockwise. Under the NonZero rule the circles form a ring,
 * and the glyph stays filled inside it.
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
 * Holds what prepareIcon returned on the first read. Nothing in this file clears it.
 */
private var cachedIcon: ImageVector? = null

public val IconHolder.AppNews3: ImageVector
    get() {
        // The !! is required because Kotlin refuses to smart-cast a mutable top-level property.
        if (cachedIcon != null) return cachedIcon!!
        // The viewport is 24 units wide and the default size is 24 dp, so one path unit equals one
        // dp at default size.
        cachedIcon = prepareIcon(
            ImageVector.Builder(
                name = "AppNews.AppNews3",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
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
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The glyph starts at (15,15), the lower right edge. The first curve rounds
                    // the bottom-right corner with a radius of 2, ending at (13,17).
                    moveTo(x = 15.0f, y = 15.0f)
                    curveToRelative(dx1 = 0.0f, dy1 = 1.105f, dx2 = -0.895f, dy2 = 2.0f, dx3 = -2.0f, dy3 = 2.0f)
                    // This stretch traces the bottom bar, then the inward step to the middle bar:
                    // (9,17), (9,15), (13,15), (13,13), (11,13), (11,11), (13,11).
                    horizontalLineTo(x = 9.0f)
                    verticalLineToRelative(dy = -2.0f)
                    horizontalLineToRelative(dx = 4.0f)
                    verticalLineToRelative(dy = -2.0f)
                    horizontalLineToRelative(dx = -2.0f)
                    verticalLineToRelative(dy = -2.0f)
                    horizontalLineToRelative(dx = 2.0f)
                    verticalLineTo(y = 9.0f)
                    horizontalLineTo(x = 9.0f)
                    verticalLineTo(y = 7.0f)
                    horizontalLineToRelative(dx = 4.0f)
                    curveToRelative(dx1 = 1.105f, dy1 = 0.0f, dx2 = 2.0f, dy2 = 0.895f, dx3 = 2.0f, dy3 = 2.0f)
                    // The right side drops 1.5, to y 10.5, before two radius-1.5 curves (0.828 ≈
                    // 1.5 × 0.5523). These pinch in to (13.5,12) and back out to (15,13.5),
                    // forming the notch between the two bowls.
                    verticalLineToRelative(dy = 1.5f)
                    curveToRelative(dx1 = 0.0f, dy1 = 0.828f, dx2 = -0.672f, dy2 = 1.5f, dx3 = -1.5f, dy3 = 1.5f)
                    curveToRelative(dx1 = 0.828f, dy1 = 0.0f, dx2 = 1.5f, dy2 = 0.672f, dx3 = 1.5f, dy3 = 1.5f)
                    // This line returns to the starting point (15,15) without close(). Because the
                    // subpath ends where it began, the fill still treats it as closed.
                    verticalLineTo(y = 15.0f)
                    // The outer circle starts at its top point. Its 45° points use 7.071 ≈ 10 ×
                    // 0.7071.
                    moveTo(x = 12.0f, y = 2.0f)
                    curveToRelative(dx1 = 2.652f, dy1 = 0.0f, dx2 = 5.196f, dy2 = 1.054f, dx3 = 7.071f, dy3 = 2.929f)
                    curveTo(x1 = 20.946f, y1 = 6.804f, x2 = 22.0f, y2 = 9.348f, x3 = 22.0f, y3 = 12.0f)
                    curveToRelative(dx1 = 0.0f, dy1 = 5.523f, dx2 = -4.477f, dy2 = 10.0f, dx3 = -10.0f, dy3 = 10.0f)
                    curveToRelative(dx1 = -2.652f, dy1 = 0.0f, dx2 = -5.196f, dy2 = -1.054f, dx3 = -7.071f, dy3 = -2.929f)
                    curveTo(x1 = 3.054f, y1 = 17.196f, x2 = 2.0f, y2 = 14.652f, x3 = 2.0f, y3 = 12.0f)
                    reflectiveCurveToRelative(dx1 = 1.054f, dy1 = -5.196f, dx2 = 2.929f, dy2 = -7.071f)
                    curveTo(x1 = 6.804f, y1 = 3.054f, x2 = 9.348f, y2 = 2.0f, x3 = 12.0f, y3 = 2.0f)
                    // The inner circle runs counterclockwise from (12,4), cancelling the outer
                    // winding to cut the hole.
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
