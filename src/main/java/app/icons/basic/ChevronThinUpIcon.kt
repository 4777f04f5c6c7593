/*
 * Supplies a thin upward chevron on BasicIcons. It is built once through prepareIcon and
 * afterwards served from the file-private cache.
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

public val BasicIcons.ChevronThinUp: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = prepareIcon(ImageVector.Builder(
            name = "Basic.ChevronThinUp",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            this.addPath(
                pathData = PathData {
                    // The tip is at the smallest y, (12.416, 8), which is the top of the viewport.
                    // The notch sits 1.838 below it, and the arm ends differ by about 0.92 on each
                    // axis, giving the same 1.3-unit stroke as the other thin chevrons.
                    moveTo(12.416f, 9.838f)
                    lineTo(17.865f, 15.288f)
                    lineTo(18.785f, 14.368f)
                    lineTo(12.416f, 8.0f)
                    lineTo(6.0f, 14.416f)
                    lineTo(6.919f, 15.335f)
                    lineTo(12.416f, 9.838f)
                    close()
                },
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.NonZero,
            )
        }.build())
        return cachedIcon!!
    }
