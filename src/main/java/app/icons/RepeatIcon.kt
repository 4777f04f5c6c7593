/*
 * Lazily builds a 20 by 20 vector image from one filled black outline and caches it in a
 * file-private field. The builder and finalizeIcon run only on the first read, and later reads
 * return that instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon as finalizeIcon

internal val IconDefaults.repeatIcon: ImageVector
    get() {
        val current = _repeatIcon
        if (current != null) return current
        val icon = finalizeIcon(
            ImageVector.Builder(
                name = "Additional.Repeat",
                defaultWidth = 20.dp,
                defaultHeight = 20.dp,
                viewportWidth = 20f,
                viewportHeight = 20f,
            ).apply {
                // The outline is a ring centred on (10, 10), with outer radius 8.333 and inner
                // radius 6.667, giving a band 1.667 thick. It runs three quarters of the way round
                // the outside, steps in at (16.667, 10), comes back round the inside, and breaks
                // off at the upper right.
                path(fill = SolidColor(Color(0xFF000000))) {
                    moveTo(10f, 1.667f)
                    curveTo(5.398f, 1.667f, 1.667f, 5.398f, 1.667f, 10f)
                    curveTo(1.667f, 14.602f, 5.398f, 18.333f, 10f, 18.333f)
                    curveTo(14.602f, 18.333f, 18.333f, 14.602f, 18.333f, 10f)
                    horizontalLineTo(16.667f)
                    curveTo(16.667f, 13.682f, 13.682f, 16.667f, 10f, 16.667f)
                    curveTo(6.318f, 16.667f, 3.333f, 13.682f, 3.333f, 10f)
                    curveTo(3.333f, 6.318f, 6.318f, 3.333f, 10f, 3.333f)
                    curveTo(12.292f, 3.333f, 14.313f, 4.489f, 15.513f, 6.25f)
                    // These straight runs form a square corner piece spanning x 13.333 to 18.333
                    // and y 2.917 to 7.917, with arms 1.667 thick to match the ring.
                    lineTo(13.333f, 6.25f)
                    verticalLineTo(7.917f)
                    horizontalLineTo(18.333f)
                    verticalLineTo(2.917f)
                    horizontalLineTo(16.667f)
                    lineTo(16.667f, 4.999f)
                    curveTo(15.146f, 2.976f, 12.726f, 1.667f, 10f, 1.667f)
                    close()
                }
            }.build(),
        )
        _repeatIcon = icon
        return icon
    }

private var _repeatIcon: ImageVector? = null
