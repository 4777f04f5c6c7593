/*
 * Supplies a bold chevron pointing right on BasicIcons. It is built once via prepareIcon and then
 * served from this file's cache.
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

public val BasicIcons.ChevronBoldRight: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = prepareIcon(ImageVector.Builder(
            name = "Basic.ChevronBoldRight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            this.addPath(
                pathData = PathData {
                    // The tip is the point with the largest x, (16, 12). The notch at (13.17, 12)
                    // is 2.83 to its left, and the arm ends differ by about 1.41 on each axis, so
                    // the stroke is about 2 units wide.
                    moveTo(8.59f, 16.58f)
                    lineTo(13.17f, 12.0f)
                    lineTo(8.59f, 7.41f)
                    lineTo(10.0f, 6.0f)
                    lineTo(16.0f, 12.0f)
                    lineTo(10.0f, 18.0f)
                    lineTo(8.59f, 16.58f)
                    close()
                },
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.NonZero,
            )
        }.build())
        // The assertion is needed because a mutable top-level var is not smart-cast after the
        // earlier null check.
        return cachedIcon!!
    }
