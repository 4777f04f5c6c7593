/*
 * Supplies a 24 by 24 support glyph on BasicIcons, built once through prepareIcon and then served
 * from the file-private cache. One black path under the even-odd rule stacks a full disc, four
 * curved bands and a small center disc. The bands and the center disc lie inside the outer disc,
 * so they become holes. What remains filled is an outer ring, an inner ring and four diagonal
 * spokes joining them.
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

public val BasicIcons.Support: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = prepareIcon(ImageVector.Builder(
            name = "Basic.Support",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            this.addPath(
                pathData = PathData {
                    // This is the outer disc, radius 10 about (12, 12). Control offsets of 5.523
                    // are 0.5523 times the radius, which is the standard four-curve circle.
                    moveTo(22.0f, 12.0f)
                    curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
                    curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                    curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
                    curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                    close()
                    // The bottom band lies between radii 8 and 5. Its ends (15.578, 19.157) and
                    // (14.237, 16.473) point the same way from the center, about 26.6 degrees off
                    // vertical. So the band spans roughly 53 degrees, and each spoke between bands
                    // spans about 37.
                    moveTo(15.578f, 19.157f)
                    curveTo(14.502f, 19.696f, 13.286f, 20.0f, 12.0f, 20.0f)
                    curveTo(10.714f, 20.0f, 9.498f, 19.696f, 8.421f, 19.157f)
                    lineTo(9.763f, 16.473f)
                    curveTo(10.436f, 16.81f, 11.196f, 17.0f, 12.0f, 17.0f)
                    curveTo(12.804f, 17.0f, 13.564f, 16.81f, 14.237f, 16.473f)
                    lineTo(15.578f, 19.157f)
                    close()
                    // The left, right and top bands repeat the same radii and span, turned by 90
                    // degrees each.
                    moveTo(7.527f, 14.237f)
                    curveTo(7.19f, 13.564f, 7.0f, 12.804f, 7.0f, 12.0f)
                    curveTo(7.0f, 11.196f, 7.19f, 10.436f, 7.527f, 9.764f)
                    lineTo(4.843f, 8.422f)
                    curveTo(4.304f, 9.498f, 4.0f, 10.714f, 4.0f, 12.0f)
                    curveTo(4.0f, 13.286f, 4.304f, 14.502f, 4.843f, 15.578f)
                    lineTo(7.527f, 14.237f)
                    close()
                    moveTo(19.157f, 15.578f)
                    curveTo(19.696f, 14.502f, 20.0f, 13.286f, 20.0f, 12.0f)
                    curveTo(20.0f, 10.714f, 19.696f, 9.498f, 19.157f, 8.422f)
                    lineTo(16.473f, 9.764f)
                    curveTo(16.81f, 10.436f, 17.0f, 11.196f, 17.0f, 12.0f)
                    curveTo(17.0f, 12.804f, 16.81f, 13.564f, 16.473f, 14.237f)
                    lineTo(19.157f, 15.578f)
                    close()
                    moveTo(12.0f, 4.0f)
                    curveTo(13.286f, 4.0f, 14.502f, 4.304f, 15.578f, 4.843f)
                    lineTo(14.237f, 7.527f)
                    curveTo(13.564f, 7.19f, 12.804f, 7.0f, 12.0f, 7.0f)
                    curveTo(11.196f, 7.0f, 10.436f, 7.19f, 9.763f, 7.527f)
                    lineTo(8.421f, 4.843f)
                    curveTo(9.498f, 4.304f, 10.714f, 4.0f, 12.0f, 4.0f)
                    close()
                    // This is the center disc, radius 3. By even-odd, (12, 21) is inside only the
                    // outer disc, so it is filled. (12, 18.5) is also inside the bottom band, so
                    // it is empty. (12, 16) lies between band and center, so it is filled. (12,
                    // 12) is inside two contours, so it is empty.
                    moveTo(15.0f, 12.0f)
                    curveTo(15.0f, 11.175f, 14.667f, 10.427f, 14.127f, 9.885f)
                    lineTo(14.115f, 9.873f)
                    curveTo(13.573f, 9.333f, 12.825f, 9.0f, 12.0f, 9.0f)
                    curveTo(11.175f, 9.0f, 10.427f, 9.333f, 9.885f, 9.873f)
                    lineTo(9.873f, 9.885f)
                    curveTo(9.333f, 10.427f, 9.0f, 11.175f, 9.0f, 12.0f)
                    curveTo(9.0f, 13.657f, 10.343f, 15.0f, 12.0f, 15.0f)
                    curveTo(13.657f, 15.0f, 15.0f, 13.657f, 15.0f, 12.0f)
                    close()
                },
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build())
        return cachedIcon!!
    }
