/*
 * Supplies a sorting glyph on BasicIcons made of two filled arrows: one pointing down on the right
 * and one pointing up on the left. Both arrows are closed contours of one black path. The vector
 * is built once through prepareIcon and afterwards returned from the file-private cache.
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

public val BasicIcons.Sorting: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = prepareIcon(ImageVector.Builder(
            name = "Basic.Sorting",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            this.addPath(
                pathData = PathData {
                    // This is the right arrow. Its shaft runs from x 16.035 to 18.052, about 2
                    // units wide, and from y 3.923 down to 17.135. There the head wings flare out
                    // about 2.5 units and meet at the tip (17.043, 21).
                    moveTo(18.052f, 17.135f)
                    lineTo(20.573f, 14.611f)
                    lineTo(22.0f, 16.038f)
                    lineTo(17.043f, 21.0f)
                    lineTo(12.087f, 16.038f)
                    lineTo(13.513f, 14.611f)
                    lineTo(16.035f, 17.135f)
                    lineTo(16.035f, 3.923f)
                    horizontalLineTo(18.052f)
                    lineTo(18.052f, 17.135f)
                    close()
                    // The left arrow repeats the same shape flipped. Its shaft runs from x 5.948
                    // to 7.965 and from y 20.077 up to 6.865, with the tip at (6.957, 3). The two
                    // contours do not overlap, so NonZero fills both.
                    moveTo(7.965f, 6.865f)
                    lineTo(10.487f, 9.389f)
                    lineTo(11.913f, 7.962f)
                    lineTo(6.957f, 3.0f)
                    lineTo(2.0f, 7.962f)
                    lineTo(3.426f, 9.389f)
                    lineTo(5.948f, 6.865f)
                    lineTo(5.948f, 20.077f)
                    horizontalLineTo(7.965f)
                    lineTo(7.965f, 6.865f)
                    close()
                },
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.NonZero,
            )
        }.build())
        return cachedIcon!!
    }
