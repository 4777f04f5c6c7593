/*
 * Lazily builds a 24 by 24 vector image from one filled black outline and caches it in a
 * file-private field. The builder and the finalizeIcon call run only on the first read, and later
 * reads return the stored result.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon as finalizeIcon

internal val IconDefaults.attachIcon: ImageVector
    get() {
        val current = _attachIcon
        if (current != null) return current
        val icon = finalizeIcon(
            ImageVector.Builder(
                name = "Additional.Attach",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // The outline traces a band about two viewport units wide. Straight diagonal runs
                // join rounded ends, and the paired arcs on each side are the inner and outer
                // edges of that same band.
                path(fill = SolidColor(Color.Black)) {
                    moveTo(15.127f, 8.186f)
                    lineTo(9.505f, 13.822f)
                    curveTo(9.117f, 14.211f, 9.117f, 14.841f, 9.505f, 15.231f)
                    curveTo(9.893f, 15.62f, 10.522f, 15.62f, 10.91f, 15.231f)
                    lineTo(16.533f, 9.595f)
                    curveTo(17.698f, 8.428f, 17.698f, 6.535f, 16.533f, 5.368f)
                    curveTo(15.369f, 4.201f, 13.481f, 4.201f, 12.316f, 5.368f)
                    lineTo(6.693f, 11.004f)
                    curveTo(4.753f, 12.949f, 4.753f, 16.103f, 6.693f, 18.048f)
                    curveTo(8.634f, 19.994f, 11.781f, 19.994f, 13.722f, 18.048f)
                    // This step from (19.344, 12.413) to (20.75, 13.822) moves about 1.41 units on
                    // each axis, roughly 2 units diagonally, which sets the band width. The
                    // closing step from (13.722, 6.777) to (15.127, 8.186) is the same size.
                    lineTo(19.344f, 12.413f)
                    lineTo(20.75f, 13.822f)
                    lineTo(15.127f, 19.457f)
                    curveTo(12.41f, 22.181f, 8.005f, 22.181f, 5.288f, 19.457f)
                    curveTo(2.571f, 16.734f, 2.571f, 12.318f, 5.288f, 9.595f)
                    lineTo(10.91f, 3.959f)
                    curveTo(12.851f, 2.014f, 15.998f, 2.014f, 17.939f, 3.959f)
                    curveTo(19.879f, 5.904f, 19.879f, 9.058f, 17.939f, 11.004f)
                    lineTo(12.316f, 16.639f)
                    curveTo(11.152f, 17.807f, 9.264f, 17.807f, 8.099f, 16.639f)
                    curveTo(6.935f, 15.472f, 6.935f, 13.58f, 8.099f, 12.413f)
                    lineTo(13.722f, 6.777f)
                    lineTo(15.127f, 8.186f)
                    close()
                }
            }.build(),
        )
        _attachIcon = icon
        return icon
    }

private var _attachIcon: ImageVector? = null
