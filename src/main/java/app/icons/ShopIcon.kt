/*
 * Builds a 24 by 24 dp icon on the first read of IconDefaults.ShopIcon and returns the cached
 * result of prepareIcon afterwards. Its one black path uses EvenOdd, so any subpath lying inside
 * another is left empty whatever its direction.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon

private var cachedIcon: ImageVector? = null

public val IconDefaults.ShopIcon: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = prepareIcon(ImageVector.Builder(name = "Additional.Shop", defaultWidth = 24.dp,
        		defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
            // The path is filled with solid black, which prepareIcon or the caller may recolour
            // with a tint.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The storefront outline is an awning that widens from x 3 to 21 at y 6 to x 2 to
                // 22 at y 12, then a band down to y 14. Below that are a block from x 3 to 15 with
                // rounded bottom corners and a post from x 19 to 21, leaving x 15 to 19 open down
                // to y 21.
                moveTo(15.0f, 20.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(12.0f)
                lineTo(21.0f, 6.0f)
                horizontalLineTo(3.0f)
                lineTo(2.0f, 12.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(20.0f)
                curveTo(3.0f, 20.552f, 3.448f, 21.0f, 4.0f, 21.0f)
                horizontalLineTo(14.0f)
                curveTo(14.552f, 21.0f, 15.0f, 20.552f, 15.0f, 20.0f)
                close()
                // The rectangle x 5 to 13, y 14 to 19 lies inside the block, so a ray from it
                // crosses two boundaries and EvenOdd leaves it empty.
                moveTo(5.0f, 19.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(5.0f)
                close()
                // This separate bar, x 3 to 21 and y 3 to 5, does not touch the outline, so it is
                // filled.
                moveTo(21.0f, 3.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(3.0f)
                close()
            }
        }.build())
        return cachedIcon!!
    }
