/*
 * Builds a filters icon, two slider bars each with a ringed knob, as one filled path on a 24 by 24
 * viewport, exposed on IconHolderB. The first read builds the vector, passes it through appIcon
 * and stores it in cachedImage, which every later read returns.
 */
package app.icons.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon as appIcon

private var cachedImage: ImageVector? = null

public val IconHolderB.Filters: ImageVector
    @Suppress("ObjectPropertyName", "ObjectPropertyNaming")
    get() {
        if (cachedImage != null) {
            return cachedImage!!
        }

        cachedImage = appIcon(
            ImageVector.Builder(
                name = "Basic.Filters",
                defaultWidth = SIZE.dp,
                defaultHeight = SIZE.dp,
                viewportWidth = SIZE,
                viewportHeight = SIZE
            ).apply {
                // The fill type is set to NonZero explicitly. Each knob's inner circle winds
                // opposite to its own slider outline, and that is what cuts it out under this
                // rule.
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The lower slider is a bar 2 units high from x 3 to 21 at y 15 to 17,
                    // interrupted by a knob of radius 4 at (9, 16). The bar meets the knob where
                    // that circle crosses y 15 and 17, at x 5.126 and 12.874.
                    moveTo(12.874f, 17.0f)
                    horizontalLineTo(21.0f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(12.874f)
                    curveTo(12.43f, 13.275f, 10.864f, 12.0f, 9.0f, 12.0f)
                    curveTo(7.136f, 12.0f, 5.57f, 13.275f, 5.126f, 15.0f)
                    horizontalLineTo(3.0f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(5.126f)
                    curveTo(5.57f, 18.725f, 7.136f, 20.0f, 9.0f, 20.0f)
                    curveTo(10.864f, 20.0f, 12.43f, 18.725f, 12.874f, 17.0f)
                    close()

                    // A radius-2 hole at the lower knob's centre leaves the knob as a 2-unit ring.
                    moveTo(11.0f, 16.0f)
                    curveTo(11.0f, 17.105f, 10.105f, 18.0f, 9.0f, 18.0f)
                    curveTo(7.895f, 18.0f, 7.0f, 17.105f, 7.0f, 16.0f)
                    curveTo(7.0f, 14.895f, 7.895f, 14.0f, 9.0f, 14.0f)
                    curveTo(10.105f, 14.0f, 11.0f, 14.895f, 11.0f, 16.0f)
                    close()

                    // The upper slider mirrors the lower one: its bar spans y 7 to 9, and its
                    // radius-4 knob sits at (15, 8), meeting the bar at x 11.126 and 18.874.
                    moveTo(11.126f, 9.0f)
                    horizontalLineTo(3.0f)
                    verticalLineTo(7.0f)
                    horizontalLineTo(11.126f)
                    curveTo(11.57f, 5.275f, 13.136f, 4.0f, 15.0f, 4.0f)
                    curveTo(16.864f, 4.0f, 18.43f, 5.275f, 18.874f, 7.0f)
                    horizontalLineTo(21.0f)
                    verticalLineTo(9.0f)
                    horizontalLineTo(18.874f)
                    curveTo(18.43f, 10.725f, 16.864f, 12.0f, 15.0f, 12.0f)
                    curveTo(13.136f, 12.0f, 11.57f, 10.725f, 11.126f, 9.0f)
                    close()

                    // A radius-2 hole at the upper knob's centre; it and the upper outline both
                    // wind opposite to their lower counterparts.
                    moveTo(13.0f, 8.0f)
                    curveTo(13.0f, 9.105f, 13.895f, 10.0f, 15.0f, 10.0f)
                    curveTo(16.105f, 10.0f, 17.0f, 9.105f, 17.0f, 8.0f)
                    curveTo(17.0f, 6.895f, 16.105f, 6.0f, 15.0f, 6.0f)
                    curveTo(13.895f, 6.0f, 13.0f, 6.895f, 13.0f, 8.0f)
                    close()
                }
            }
                .build()
        )

        return cachedImage!!
    }

private const val SIZE = 24f
