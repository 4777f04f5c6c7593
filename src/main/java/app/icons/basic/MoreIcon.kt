/*
 * Builds the three-dot vector the first time More is read, passes it through appIcon and keeps the
 * result in cachedImage, so every later read returns that same instance.
 */
package app.icons.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon as appIcon

/**
 * Null until the first read of More; only the getter below assigns it.
 */
private var cachedImage: ImageVector? = null

/**
 * "More" actions: three dots in a row, centred on the 24-unit grid.
 */
public val IconHolderB.More: ImageVector
    get() {
        if (cachedImage != null) {
            return cachedImage!!
        }

        cachedImage = appIcon(
            ImageVector.Builder(
                name = "Basic.More",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                path(fill = SolidColor(Color.Black)) {
                    // Three 4-unit dots at x = 5, 12 and 19.
                    for (centerX in floatArrayOf(5f, 12f, 19f)) {
                        // Each dot starts at its left edge, two units left of its centre: centerX
                        // 5 starts at (3, 12).
                        moveTo(centerX - 2f, 12f)
                        // Two radius-2 arcs go 4 units right and back, closing a full dot; the
                        // first one spans x 3 to 7.
                        arcToRelative(2f, 2f, 0f, true, true, 4f, 0f)
                        arcToRelative(2f, 2f, 0f, true, true, -4f, 0f)
                        close()
                    }
                }
            }.build()
        )
        return cachedImage!!
    }
