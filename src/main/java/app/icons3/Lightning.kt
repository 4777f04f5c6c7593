/*
 * Draws a filled black bolt for the Sharp icon set, building it on first read and caching the
 * processed vector for later reads.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB as IconSet
import icons.prepareIcon as processIcon

private var _Lightning: ImageVector? = null

val IconSet.Sharp.Lightning: ImageVector
    get() {
        if (_Lightning != null) return _Lightning!!
        _Lightning = processIcon(ImageVector.Builder(
            name = "Basic.Filled.Lightning",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
            ) {
                // This is one closed polygon of six points: (13, 10), (20, 10), the bottom tip
                // (11, 23), (11, 14), (4, 14) and the top tip (13, 1), then back to the start.
                moveTo(13.0f, 10.0f)
                horizontalLineTo(20.0f)
                lineTo(11.0f, 23.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(4.0f)
                lineTo(13.0f, 1.0f)
                verticalLineTo(10.0f)
                close()
            }
        }.build())
        return _Lightning!!
    }
