/*
 * Provides a 24 by 24 vector icon with a single path, built through the imported prepareIcon
 * helper on first read. The result is then kept in a file-private cache, so later reads return the
 * same ImageVector.
 */
package app.icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.VasIcons
import icons.prepareIcon as finalizeIcon

/**
 * Vas Bump icon.
 */

private var cachedIcon: ImageVector? = null

public val VasIcons.Bump: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached
        val sizeDp = 24f
        val vector = finalizeIcon(ImageVector.Builder("Vas.Bump", sizeDp.dp, sizeDp.dp, 24f, 24f).apply {
            // Drawn in black; callers tint it.
            path(fill = SolidColor(Color.Black)) {
                // One closed outline: a pointed head near (14.8,4.5), a right shoulder at
                // (21.5,10.722), and a tail sweeping down-left to (4.5,19.617) before curving back
                // to the start.
                moveTo(11.071f, 14.93f)
                curveTo(12.235f, 12.525f, 11.693f, 10.722f, 11.693f, 10.722f)
                horizontalLineTo(7.984f)
                lineTo(14.102f, 4.698f)
                curveTo(14.495f, 4.312f, 15.125f, 4.315f, 15.513f, 4.705f)
                lineTo(21.5f, 10.722f)
                horizontalLineTo(18.034f)
                curveTo(18.034f, 10.722f, 17.162f, 22.219f, 4.5f, 19.617f)
                curveTo(4.5f, 19.617f, 9.5f, 18.634f, 11.071f, 14.93f)
                close()
            }
        }.build())
        cachedIcon = vector
        return vector
    }
