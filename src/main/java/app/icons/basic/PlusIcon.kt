/*
 * Builds the plus glyph on a 24-unit viewport, passes it to prepareIcon and stores the result in a
 * file-private variable. Later reads of BasicIcons.Plus return that stored instance.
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

/**
 * A plus sign (the add buttons): two 2-unit bars crossing at the centre of the 24-unit box.
 */
public val BasicIcons.Plus: ImageVector
    get() {
        if (cachedIcon != null) {
            // A stored icon is returned as is, so the path below is traced only on the first read.
            return cachedIcon!!
        }
        cachedIcon = prepareIcon(ImageVector.Builder(
            name = "Basic.Plus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            this.addPath(
                pathData = PathData {
                    // One closed twelve-corner outline draws both bars: the vertical bar spans x
                    // 11 to 13 over y 5 to 19, and the horizontal bar spans y 11 to 13 over x 5 to
                    // 19.
                    moveTo(11.0f, 5.0f)
                    lineTo(13.0f, 5.0f)
                    lineTo(13.0f, 11.0f)
                    lineTo(19.0f, 11.0f)
                    lineTo(19.0f, 13.0f)
                    lineTo(13.0f, 13.0f)
                    lineTo(13.0f, 19.0f)
                    lineTo(11.0f, 19.0f)
                    lineTo(11.0f, 13.0f)
                    lineTo(5.0f, 13.0f)
                    lineTo(5.0f, 11.0f)
                    lineTo(11.0f, 11.0f)
                    close()
                },
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.NonZero,
            )
        }.build())
        // The assertion holds because the cache was assigned just above.
        return cachedIcon!!
    }
