/*
 * Builds a filled exclamation mark, a bar over a dot, as one path on a 24 by 24 viewport, exposed
 * on IconHolderB. The first read builds it through appIcon, and cachedImage serves every later
 * read.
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

public val IconHolderB.Exclamation: ImageVector
    @Suppress("ObjectPropertyName", "ObjectPropertyNaming")
    get() {
        if (cachedImage != null) {
            return cachedImage!!
        }

        cachedImage = appIcon(
            ImageVector.Builder(
                name = "Basic.Exclamation",
                defaultWidth = SIZE.dp,
                defaultHeight = SIZE.dp,
                viewportWidth = SIZE,
                viewportHeight = SIZE,
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // The bar is a 2-unit-wide rectangle, x 11 to 13 and y 2 to 17, leaving a
                    // 2.5-unit gap above the dot's top at y 19.5.
                    moveTo(11.0f, 17.0f)
                    lineTo(11.0f, 2.0f)
                    lineTo(13.0f, 2.0f)
                    lineTo(13.0f, 17.0f)
                    horizontalLineTo(11.0f)
                    close()

                    // The dot is a circle of radius 1.25 centred at (12, 20.75), made of four
                    // cubic quarter arcs. Control points sit 0.69 from each end, about 0.55 times
                    // the radius, which is the usual Bezier circle approximation.
                    moveTo(13.25f, 20.75f)
                    curveTo(13.25f, 21.44f, 12.69f, 22.0f, 12.0f, 22.0f)
                    curveTo(11.31f, 22.0f, 10.75f, 21.44f, 10.75f, 20.75f)
                    curveTo(10.75f, 20.06f, 11.31f, 19.5f, 12.0f, 19.5f)
                    curveTo(12.69f, 19.5f, 13.25f, 20.06f, 13.25f, 20.75f)
                    close()
                }
            }
                .build()
        )

        return cachedImage!!
    }

private const val SIZE = 24f
