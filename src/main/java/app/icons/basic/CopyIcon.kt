/*
 * Builds a copy icon, a front sheet overlapping a sheet behind it, as one filled path on a 24 by
 * 24 viewport, exposed on IconHolderB. The first read builds the vector, passes it through appIcon
 * and keeps the result in cachedImage for every later read.
 */
package app.icons.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon as appIcon

private var cachedImage: ImageVector? = null

public val IconHolderB.Copy: ImageVector
    @Suppress("ObjectPropertyName", "ObjectPropertyNaming")
    get() {
        if (cachedImage != null) {
            return cachedImage!!
        }

        cachedImage = appIcon(
            ImageVector.Builder(
                name = "Basic.Copy",
                defaultWidth = SIZE.dp,
                defaultHeight = SIZE.dp,
                viewportWidth = SIZE,
                viewportHeight = SIZE,
            ).apply {
                // The first subpath outlines both sheets together. The inner rectangle (5 to 15 by
                // 8 to 20) and the L-shaped strip (9 to 19 by 4 to 6, plus 17 to 19 by 6 to 16)
                // wind the opposite way. Under the default non-zero fill they are therefore cut
                // out, and each sheet is drawn as a 2-unit border.
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                ) {
                    // Starts where the back sheet's left edge meets the front sheet's top at (7,
                    // 6); corners are rounded by curves spanning 1 unit, such as (7, 3) to (8, 2).
                    moveTo(7.0f, 6.0f)
                    verticalLineTo(3.0f)
                    curveTo(7.0f, 2.448f, 7.448f, 2.0f, 8.0f, 2.0f)
                    horizontalLineTo(20.0f)
                    curveTo(20.552f, 2.0f, 21.0f, 2.448f, 21.0f, 3.0f)
                    verticalLineTo(17.0f)
                    curveTo(21.0f, 17.552f, 20.552f, 18.0f, 20.0f, 18.0f)
                    horizontalLineTo(17.0f)
                    verticalLineTo(20.999f)
                    curveTo(17.0f, 21.552f, 16.55f, 22.0f, 15.993f, 22.0f)
                    horizontalLineTo(4.007f)
                    curveTo(3.451f, 22.0f, 3.0f, 21.555f, 3.0f, 20.999f)
                    lineTo(3.003f, 7.001f)
                    curveTo(3.003f, 6.448f, 3.453f, 6.0f, 4.009f, 6.0f)
                    horizontalLineTo(7.0f)
                    close()

                    moveTo(5.002f, 8.0f)
                    lineTo(5.0f, 20.0f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(8.0f)
                    horizontalLineTo(5.002f)
                    close()

                    moveTo(9.0f, 6.0f)
                    horizontalLineTo(17.0f)
                    verticalLineTo(16.0f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(4.0f)
                    horizontalLineTo(9.0f)
                    verticalLineTo(6.0f)
                    close()
                }
            }
                .build()
        )

        return cachedImage!!
    }

private const val SIZE = 24f
