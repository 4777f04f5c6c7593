/*
 * Supplies the MyAds icon on IconHolderC as one filled 16-unit square, inset 4 units on every side
 * of the 24×24 viewport, and caches the prepared vector in a variable private to this file.
 */
package app.menu.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderC
import icons.prepareIcon

private var cachedIcon: ImageVector? = null

/**
 * My ads menu row. Placeholder art: one solid rounded square filling the 24-unit box; built once, on first access.
 */
val IconHolderC.MyAds: ImageVector
    get() {
        // After the first access the cache is set, so the getter returns it here without building
        // again. The also block below stores whatever prepareIcon returns.
        cachedIcon?.let { return it }
        return prepareIcon(
            ImageVector.Builder(
                name = "Menu.MyAds",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                path(fill = SolidColor(Color.Black), pathFillType = PathFillType.NonZero) {
                    // The corners are (4,4), (20,4), (20,20) and (4,20). The path uses only
                    // straight lines, so the corners come out square.
                    moveTo(x = 4.0f, y = 4.0f)
                    horizontalLineTo(x = 20.0f)
                    verticalLineTo(y = 20.0f)
                    horizontalLineTo(x = 4.0f)
                    close()
                }
            }.build()
        ).also { cachedIcon = it }
    }
