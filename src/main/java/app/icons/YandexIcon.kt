/*
 * Adds a lazily built Yandex vector icon to IconDefaults. The getter returns the file-private
 * yandexIcon cache when it is set. Otherwise it builds a 24 by 24 dp ImageVector from one closed,
 * solid-filled path, passes it through AppIcon, stores the result and returns it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.AppIcon
import icons.IconDefaults

public val IconDefaults.Yandex: ImageVector
    get() {
        val current = yandexIcon
        if (current != null) return current

        val icon = AppIcon(
            ImageVector.Builder(
                name = "Additional.Yandex",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // The single subpath starts at the bottom right (18.346, 22.074) and runs up the
                // stem to y=4.713. It then curves round the bowl, runs diagonally down to the
                // bottom left at x=5.0, and climbs back to the top edge at y=2.0.
                path(fill = SolidColor(Color(0xFFFC3F1D))) {
                    moveTo(18.346f, 22.074f)
                    horizontalLineTo(14.839f)
                    verticalLineTo(4.713f)
                    horizontalLineTo(13.273f)
                    curveTo(10.405f, 4.713f, 8.905f, 6.147f, 8.905f, 8.287f)
                    curveTo(8.905f, 10.714f, 9.941f, 11.839f, 12.081f, 13.273f)
                    lineTo(13.846f, 14.464f)
                    lineTo(8.772f, 22.074f)
                    horizontalLineTo(5.0f)
                    lineTo(9.566f, 15.28f)
                    curveTo(6.941f, 13.405f, 5.463f, 11.574f, 5.463f, 8.486f)
                    curveTo(5.463f, 4.625f, 8.155f, 2.0f, 13.25f, 2.0f)
                    horizontalLineTo(18.324f)
                    verticalLineTo(22.074f)
                    horizontalLineTo(18.346f)
                    close()
                }
            }.build()
        )

        // The icon is stored so the next read returns early.
        yandexIcon = icon
        return icon
    }

/**
 * This is the backing cache for Yandex. It is null until the first read.
 */
private var yandexIcon: ImageVector? = null
