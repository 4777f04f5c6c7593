/*
 * Provides a 24 by 24 vector icon: a gradient-filled rounded square under a white glyph, built on
 * first read. The getter returns the file-private cached vector if set; otherwise it builds both
 * paths through the imported prepareIcon helper and caches the result for later reads.
 */
package app.icons4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.VasIcons
import icons.prepareIcon as finalizeIcon

/**
 * Vas Bump 7 Rounded Square icon.
 */

private var cachedIcon: ImageVector? = null

public val VasIcons.Bump7RoundedSquare: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached
        val sizeDp = 24f
        val vector = finalizeIcon(ImageVector.Builder("Vas.Bump7RoundedSquare", sizeDp.dp, sizeDp.dp, 24f, 24f).apply {
            // Start (20,20) and end (0,0) put the first listed color at the lower right and carry
            // the second toward the upper left.
            path(fill = Brush.linearGradient(
                listOf(Color(0xFFAD70FF), Color(0xFFCDA8FF)),
                 Offset(20F, 20F),  Offset(0F, 0F))) {
                // Lines of length 8 between clockwise arcs of radius 8 outline a square with
                // rounded corners, since 8 + 8 + 8 = 24 per side.
                moveTo(8f, 0f)
                lineTo(16f, 0f)
                arcTo(8f, 8f, 0f, false, true, 24f, 8f)
                lineTo(24f, 16f)
                arcTo(8f, 8f, 0f, false, true, 16f, 24f)
                lineTo(8f, 24f)
                arcTo(8f, 8f, 0f, false, true, 0f, 16f)
                lineTo(0f, 8f)
                arcTo(8f, 8f, 0f, false, true, 8f, 0f)
                close()
            }
            // Added after the square so it draws on top: a triangle head at (12.5,4.5) and a stem
            // curving down-left to (6.5,19.5).
            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                moveTo(18.5f, 11.5f)
                lineTo(12.5f, 4.5f)
                lineTo(6.5f, 11.5f)
                horizontalLineTo(10.0f)
                verticalLineTo(14.018f)
                curveTo(10.0f, 16.171f, 8.846f, 18.159f, 6.977f, 19.228f)
                lineTo(6.5f, 19.5f)
                horizontalLineTo(8.0f)
                curveTo(11.866f, 19.5f, 15.0f, 16.366f, 15.0f, 12.5f)
                verticalLineTo(11.5f)
                horizontalLineTo(18.5f)
                close()
            }
        }.build())
        cachedIcon = vector
        return vector
    }
