/*
 * Builds a 24 by 24 dp icon on the first read of IconDefaults.BuyPackageIcon, stores the result of
 * prepareIcon in the file-private cache and returns that same instance afterwards. One black
 * NonZero path draws the whole shape, and its inner subpaths become holes or filled areas
 * according to the direction they wind.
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

public val IconDefaults.BuyPackageIcon: ImageVector
    get() {
        // The cache is null only before the first read, and later reads skip the builder below.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = prepareIcon(ImageVector.Builder(name = "Additional.BuyPackage", defaultWidth = 24.dp,
        		defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer outline is a body with corners rounded by radius 2 over x 3 to 21 and
                // y 7 to 23, with an arch of radius 5 that peaks at (12, 2).
                moveTo(19.0f, 7.0f)
                horizontalLineToRelative(-2.0f)
                curveToRelative(0.0f, -2.8f, -2.2f, -5.0f, -5.0f, -5.0f)
                reflectiveCurveTo(7.0f, 4.2f, 7.0f, 7.0f)
                horizontalLineTo(5.0f)
                curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                verticalLineToRelative(12.0f)
                curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                horizontalLineToRelative(14.0f)
                curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                verticalLineTo(9.0f)
                curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                // This moves to (12, 4). The radius 3 half disc traced next winds opposite to the
                // outline, so NonZero leaves it empty and the arch becomes a 2-unit band.
                moveToRelative(-7.0f, -3.0f)
                curveToRelative(1.7f, 0.0f, 3.0f, 1.3f, 3.0f, 3.0f)
                horizontalLineTo(9.0f)
                curveToRelative(0.0f, -1.7f, 1.3f, -3.0f, 3.0f, -3.0f)
                // This lands at (19, 21). The rectangle x 5 to 19, y 9 to 21 also winds opposite,
                // which hollows the body to a 2-unit frame.
                moveToRelative(7.0f, 17.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(9.0f)
                horizontalLineToRelative(14.0f)
                verticalLineToRelative(12.0f)
                // This lands at (12, 13). The U-shaped band between radius 3 and 5 around (12, 10)
                // lies where the winding is zero, so it is filled.
                moveToRelative(-7.0f, -8.0f)
                curveToRelative(-1.7f, 0.0f, -3.0f, -1.3f, -3.0f, -3.0f)
                horizontalLineTo(7.0f)
                curveToRelative(0.0f, 2.8f, 2.2f, 5.0f, 5.0f, 5.0f)
                reflectiveCurveToRelative(5.0f, -2.2f, 5.0f, -5.0f)
                horizontalLineToRelative(-2.0f)
                curveToRelative(0.0f, 1.7f, -1.3f, 3.0f, -3.0f, 3.0f)
                close()
            }
        }.build())
        return cachedIcon!!
    }
