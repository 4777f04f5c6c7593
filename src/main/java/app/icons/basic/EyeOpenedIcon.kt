/*
 * Builds an open-eye icon, an almond outline with a ringed pupil, as one filled path on a 24 by 24
 * viewport, exposed on IconHolderB. The first read builds it through appIcon, and cachedImage
 * holds it for every later read.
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

public val IconHolderB.EyeOpened: ImageVector
    @Suppress("ObjectPropertyName", "ObjectPropertyNaming")
    get() {
        if (cachedImage != null) {
            return cachedImage!!
        }

        cachedImage = appIcon(
            ImageVector.Builder(
                name = "Basic.EyeOpened",
                defaultWidth = SIZE.dp,
                defaultHeight = SIZE.dp,
                viewportWidth = SIZE,
                viewportHeight = SIZE,
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                ) {
                    // Three subpaths share one fill. The radius-3 pupil circle and the eye outline
                    // wind the same way, and the radius-5 circle winds the other way. Under the
                    // default non-zero fill, the band between radius 3 and 5 has winding zero and
                    // stays empty, while the pupil and the rest of the eye are filled.
                    moveTo(12.0f, 9.0f)
                    curveTo(10.343f, 9.0f, 9.0f, 10.343f, 9.0f, 12.0f)
                    curveTo(9.0f, 13.657f, 10.343f, 15.0f, 12.0f, 15.0f)
                    curveTo(13.657f, 15.0f, 15.0f, 13.657f, 15.0f, 12.0f)
                    curveTo(15.0f, 10.343f, 13.657f, 9.0f, 12.0f, 9.0f)
                    close()

                    // The outline is four cubic curves meeting at the corners (1, 12) and (23,
                    // 12), with its top at y 4.5 and its bottom at y 19.5.
                    moveTo(12.0f, 4.5f)
                    curveTo(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f)
                    curveTo(2.73f, 16.39f, 7.0f, 19.5f, 12.0f, 19.5f)
                    curveTo(17.0f, 19.5f, 21.27f, 16.39f, 23.0f, 12.0f)
                    curveTo(21.27f, 7.61f, 17.0f, 4.5f, 12.0f, 4.5f)
                    close()

                    moveTo(12.0f, 17.0f)
                    curveTo(9.239f, 17.0f, 7.0f, 14.761f, 7.0f, 12.0f)
                    curveTo(7.0f, 9.239f, 9.239f, 7.0f, 12.0f, 7.0f)
                    curveTo(14.761f, 7.0f, 17.0f, 9.239f, 17.0f, 12.0f)
                    curveTo(17.0f, 14.761f, 14.761f, 17.0f, 12.0f, 17.0f)
                    close()
                }
            }
                .build()
        )

        return cachedImage!!
    }

private const val SIZE = 24f
