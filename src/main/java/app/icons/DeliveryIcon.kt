/*
 * Builds a 24 by 24 dp icon on the first read of IconDefaults.DeliveryIcon and returns the cached
 * result of prepareIcon afterwards. A single black NonZero path holds the vehicle outline plus
 * three more subpaths: two wheel circles and a window. Their opposite winding cuts them out of the
 * body.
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

public val IconDefaults.DeliveryIcon: ImageVector
    get() {
        // Only the first read reaches the builder, and the file-private cache serves every later
        // read.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = prepareIcon(ImageVector.Builder(name = "Additional.Delivery", defaultWidth = 24.dp,
        		defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outline starts at the top of the rear box, steps out at y 6.032 to the cab
                // roof and slopes down to (21.6, 11.907).
                moveTo(13.191f, 3.6f)
                curveTo(13.85f, 3.6f, 14.386f, 4.131f, 14.391f, 4.79f)
                lineTo(14.401f, 6.032f)
                horizontalLineTo(17.934f)
                lineTo(21.6f, 11.907f)
                verticalLineTo(16.799f)
                // Each bottom corner curves around a wheel centre and dips to about y 20.3, with a
                // straight underside at y 18 from x 9.396 to 14.606.
                curveTo(21.601f, 18.553f, 20.337f, 20.052f, 18.609f, 20.349f)
                curveTo(16.88f, 20.645f, 15.189f, 19.653f, 14.606f, 17.999f)
                horizontalLineTo(9.396f)
                curveTo(8.81f, 19.649f, 7.12f, 20.639f, 5.394f, 20.343f)
                curveTo(3.667f, 20.046f, 2.404f, 18.551f, 2.402f, 16.799f)
                // Two notches are cut in from the left edge as detours of this same outline. The
                // first spans y 10.349 to 12.074 and reaches x about 6; the second spans y 6.037
                // to 7.762 and reaches x about 7.8. Both have rounded tips, and because they are
                // part of the outline they need no winding trick.
                lineTo(2.401f, 12.074f)
                lineTo(5.176f, 12.074f)
                curveTo(5.619f, 12.074f, 5.983f, 11.741f, 6.033f, 11.312f)
                lineTo(6.039f, 11.212f)
                curveTo(6.039f, 10.769f, 5.706f, 10.405f, 5.277f, 10.355f)
                lineTo(5.176f, 10.349f)
                lineTo(2.401f, 10.349f)
                lineTo(2.4f, 7.741f)
                lineTo(2.493f, 7.757f)
                lineTo(2.589f, 7.762f)
                horizontalLineTo(6.901f)
                curveTo(7.377f, 7.762f, 7.764f, 7.376f, 7.764f, 6.9f)
                curveTo(7.764f, 6.457f, 7.431f, 6.093f, 7.002f, 6.043f)
                lineTo(6.901f, 6.037f)
                horizontalLineTo(2.589f)
                curveTo(2.524f, 6.037f, 2.461f, 6.044f, 2.4f, 6.058f)
                lineTo(2.402f, 4.8f)
                curveTo(2.402f, 4.137f, 2.939f, 3.6f, 3.601f, 3.6f)
                horizontalLineTo(13.191f)
                close()
                // The first wheel is centred at (6.001, 16.799) with radius 1.8, drawn as four
                // curves going top, left, bottom, right. The second wheel at x 18 repeats this
                // pattern.
                moveTo(6.001f, 14.999f)
                curveTo(5.007f, 14.999f, 4.201f, 15.805f, 4.201f, 16.799f)
                curveTo(4.201f, 17.793f, 5.007f, 18.599f, 6.001f, 18.599f)
                curveTo(6.995f, 18.599f, 7.801f, 17.793f, 7.801f, 16.799f)
                curveTo(7.801f, 15.805f, 6.995f, 14.999f, 6.001f, 14.999f)
                close()
                moveTo(18.0f, 14.999f)
                curveTo(17.006f, 14.999f, 16.2f, 15.805f, 16.2f, 16.799f)
                curveTo(16.2f, 17.793f, 17.006f, 18.599f, 18.0f, 18.599f)
                curveTo(18.994f, 18.599f, 19.8f, 17.793f, 19.8f, 16.799f)
                curveTo(19.8f, 15.805f, 18.994f, 14.999f, 18.0f, 14.999f)
                close()
                // The window is a quad from x 14.401 to 19.416 whose slanted edge follows the
                // windshield, traced counter to the outline.
                moveTo(17.019f, 8.029f)
                horizontalLineTo(14.401f)
                verticalLineTo(11.999f)
                horizontalLineTo(19.416f)
                lineTo(17.019f, 8.029f)
                close()
            }
        }.build())
        return cachedIcon!!
    }
