/*
 * Supplies a thin chevron pointing right on BasicIcons. It is built once through prepareIcon and
 * then returned from the file-private cache.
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

public val BasicIcons.ChevronThinRight: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = prepareIcon(ImageVector.Builder(
            name = "Basic.ChevronThinRight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            this.addPath(
                pathData = PathData {
                    // Each point is the thin down chevron's point turned a quarter turn by mapping
                    // (x, y) to (y, 24 - x). For example, (5.919, 8.048) becomes (8.048, 18.081),
                    // and the tip (11.368, 15.335) becomes the rightmost point (15.335, 12.632).
                    moveTo(13.497f, 12.632f)
                    lineTo(8.048f, 18.081f)
                    lineTo(8.967f, 19.0f)
                    lineTo(15.335f, 12.632f)
                    lineTo(8.919f, 6.215f)
                    lineTo(8.0f, 7.135f)
                    lineTo(13.497f, 12.632f)
                    close()
                },
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.NonZero,
            )
        }.build())
        return cachedIcon!!
    }
