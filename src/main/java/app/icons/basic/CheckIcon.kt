/*
 * Supplies a 24 by 24 check mark on BasicIcons. It is built once through prepareIcon and then
 * returned from the file-private cache.
 */
package app.icons.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import icons.BasicIcons
import icons.prepareIcon

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

public val BasicIcons.Check: ImageVector
    get() {
        // A private top-level var is visible only in its own file, so this cache does not clash
        // with the other icon files' caches of the same name.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = prepareIcon(ImageVector.Builder(
            name = "Basic.Check",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            this.addPath(
                pathData = PathData {
                    // The contour starts at the inner corner of the tick. The outer corner at
                    // (10.001, 17.999) lies 2.828 lower, and each arm end steps 1.414 in both x
                    // and y, so both strokes are 2 units thick.
                    moveTo(10.001f, 15.171f)
                    lineTo(19.193f, 5.979f)
                    lineTo(20.607f, 7.393f)
                    lineTo(10.001f, 17.999f)
                    lineTo(3.637f, 11.635f)
                    lineTo(5.051f, 10.221f)
                    lineTo(10.001f, 15.171f)
                    close()
                },
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.NonZero,
            )
        }.build())
        return cachedIcon!!
    }
