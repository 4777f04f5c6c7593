/*
 * Builds a crossed-out eye as one filled path of three subpaths on a 24 by 24 viewport, exposed on
 * IconHolderB. The first read builds the vector, passes it through appIcon and stores the result
 * in cachedImage, which every later read returns.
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

public val IconHolderB.EyeClosed: ImageVector
    @Suppress("ObjectPropertyName", "ObjectPropertyNaming")
    get() {
        if (cachedImage != null) {
            return cachedImage!!
        }

        cachedImage = appIcon(
            ImageVector.Builder(
                name = "Basic.EyeClosed",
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
                    // The slash is a band about 2 units wide from (3, 3.912) to (21.031, 19.088).
                    // It is joined to the eye's outer shape below and left of it, whose leftmost
                    // point is (1, 12.08).
                    moveTo(19.617f, 20.5f)
                    lineTo(17.385f, 18.272f)
                    curveTo(15.77f, 19.1f, 13.94f, 19.567f, 12.0f, 19.567f)
                    curveTo(7.0f, 19.567f, 2.73f, 16.463f, 1.0f, 12.08f)
                    curveTo(1.911f, 9.773f, 3.526f, 7.82f, 5.58f, 6.488f)
                    lineTo(3.0f, 3.912f)
                    lineTo(4.414f, 2.5f)
                    lineTo(21.031f, 19.088f)
                    lineTo(19.617f, 20.5f)
                    close()

                    // This is the ring between radius 3 and 5 around (12, 12.08), ending on the
                    // slash's lower edge. It winds opposite to the first subpath, so under the
                    // default non-zero fill it is cut out of that shape.
                    moveTo(12.0f, 17.072f)
                    curveTo(13.172f, 17.072f, 14.251f, 16.669f, 15.103f, 15.994f)
                    lineTo(13.673f, 14.566f)
                    curveTo(13.195f, 14.888f, 12.62f, 15.075f, 12.0f, 15.075f)
                    curveTo(10.343f, 15.075f, 9.0f, 13.734f, 9.0f, 12.08f)
                    curveTo(9.0f, 11.462f, 9.188f, 10.887f, 9.509f, 10.41f)
                    lineTo(8.079f, 8.982f)
                    curveTo(7.404f, 9.833f, 7.0f, 10.91f, 7.0f, 12.08f)
                    curveTo(7.0f, 14.837f, 9.239f, 17.072f, 12.0f, 17.072f)
                    close()

                    // This is the eye's outer shape above and right of the slash. Its slash-side
                    // edge runs parallel to the slash about 2 units away, leaving a clear gap, and
                    // its inner edge is the radius-5 arc, so nothing inside radius 5 is filled on
                    // this side.
                    moveTo(16.997f, 12.26f)
                    lineTo(20.599f, 15.855f)
                    curveTo(21.622f, 14.77f, 22.443f, 13.491f, 23.0f, 12.08f)
                    curveTo(21.27f, 7.698f, 17.0f, 4.593f, 12.0f, 4.593f)
                    curveTo(11.166f, 4.593f, 10.353f, 4.679f, 9.568f, 4.844f)
                    lineTo(11.82f, 7.092f)
                    curveTo(11.88f, 7.09f, 11.94f, 7.089f, 12.0f, 7.089f)
                    curveTo(14.762f, 7.089f, 17.0f, 9.324f, 17.0f, 12.08f)
                    curveTo(17.0f, 12.14f, 16.999f, 12.2f, 16.997f, 12.26f)
                    close()
                }
            }
                .build()
        )

        return cachedImage!!
    }

private const val SIZE = 24f
