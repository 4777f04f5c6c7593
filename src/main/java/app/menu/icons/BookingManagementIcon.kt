/*
 * Builds a 24 by 24 dp icon on first read, runs it through prepareIcon and stores the result in a
 * file-private cache that later reads return. One black path holds three loops: a rounded outline
 * with two tabs rising above its top edge, a rectangular window cut out of it, and a check mark
 * inside that window. Whether each region is painted follows from the NonZero winding counts the
 * loops add up to.
 */
package app.menu.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderC
import icons.prepareIcon as ZalrezoIcon

/**
 * This cache is private to this file and is assigned once, after the first build.
 */
private var cachedIcon: ImageVector? = null

val IconHolderC.BookingManagement: ImageVector
    get() {
        cachedIcon?.let { return it }

        return ZalrezoIcon(
            ImageVector.Builder(
                name = "Menu.BookingManagement",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The outline starts at the base of the right tab and turns clockwise on
                    // screen. The two tabs are 2 by 2 notches rising to y 1, one at x 7 to 9 and
                    // one at x 15 to 17.
                    moveTo(x = 17.0f, y = 3.0f)
                    horizontalLineTo(x = 20.0f)
                    curveTo(x1 = 20.552f, y1 = 3.0f, x2 = 21.0f, y2 = 3.448f, x3 = 21.0f, y3 = 4.0f)
                    verticalLineTo(y = 20.0f)
                    curveTo(x1 = 21.0f, y1 = 20.552f, x2 = 20.552f, y2 = 21.0f, x3 = 20.0f, y3 = 21.0f)
                    horizontalLineTo(x = 4.0f)
                    curveTo(x1 = 3.448f, y1 = 21.0f, x2 = 3.0f, y2 = 20.552f, x3 = 3.0f, y3 = 20.0f)
                    verticalLineTo(y = 4.0f)
                    curveTo(x1 = 3.0f, y1 = 3.448f, x2 = 3.448f, y2 = 3.0f, x3 = 4.0f, y3 = 3.0f)
                    horizontalLineTo(x = 7.0f)
                    verticalLineTo(y = 1.0f)
                    horizontalLineTo(x = 9.0f)
                    verticalLineTo(y = 3.0f)
                    horizontalLineTo(x = 15.0f)
                    verticalLineTo(y = 1.0f)
                    horizontalLineTo(x = 17.0f)
                    verticalLineTo(y = 3.0f)
                    close()
                    // The window from (5,9) to (19,19) runs opposite to the outline, so its inside
                    // has winding +1 - 1 = 0 and is left unpainted.
                    moveTo(x = 5.0f, y = 9.0f)
                    verticalLineTo(y = 19.0f)
                    horizontalLineTo(x = 19.0f)
                    verticalLineTo(y = 9.0f)
                    horizontalLineTo(x = 5.0f)
                    close()
                    // The check mark lies wholly inside the window, where the winding is zero. In
                    // either direction it adds plus or minus one, so it is painted. Its bars are
                    // about 2 wide: from (15.035,11.136) to (16.45,12.55) is sqrt(1.415² + 1.414²)
                    // ≈ 2.0.
                    moveTo(x = 16.45f, y = 12.55f)
                    lineTo(x = 15.035f, y = 11.136f)
                    lineTo(x = 11.5f, y = 14.672f)
                    lineTo(x = 9.379f, y = 12.55f)
                    lineTo(x = 7.964f, y = 13.965f)
                    lineTo(x = 11.5f, y = 17.5f)
                    lineTo(x = 16.45f, y = 12.55f)
                    close()
                }
            }.build()
        ).also { cachedIcon = it }
    }
