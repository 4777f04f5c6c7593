/*
 * Builds a 24 by 24 vector icon once and keeps it in a file-private cache, so reads after the
 * first return the same instance. It fills a cyan rounded square and draws a white up-pointing
 * arrow over it, and the vector goes through prepareIcon before it is stored.
 */
package app.icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.VasIcons
import icons.prepareIcon

private var cached: ImageVector? = null

public val VasIcons.BumpRoundedSquare: ImageVector
    get() {
        // The double-bang is needed because a mutable top-level property cannot be smart-cast
        // after the null check.
        if (cached != null) return cached!!
        
        cached = ImageVector.Builder(
            name = "Vas.BumpRoundedSquare",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(fill = SolidColor(Color(0xFF1ED9DC))) {
                // Rounded square background
                moveTo(8f, 0f)
                lineTo(16f, 0f)
                // Corner arcs have radius 8: this one swings from (16,0) to (24,8) around the
                // centre (16,8), leaving straight edges 8 units long.
                arcTo(8f, 8f, 0f, false, true, 24f, 8f)
                lineTo(24f, 16f)
                arcTo(8f, 8f, 0f, false, true, 16f, 24f)
                lineTo(8f, 24f)
                arcTo(8f, 8f, 0f, false, true, 0f, 16f)
                lineTo(0f, 8f)
                arcTo(8f, 8f, 0f, false, true, 8f, 0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                // Curved bump symbol
                moveTo(18.5f, 11.5f)
                lineTo(12.5f, 4.5f)
                lineTo(6.5f, 11.5f)
                // The stem's top spans x 10 to x 15, and its left edge curves out to finish near
                // (6.5,19.5).
                horizontalLineTo(10f)
                verticalLineTo(14.018f)
                curveTo(10f, 16.171f, 8.846f, 18.159f, 6.977f, 19.228f)
                lineTo(6.5f, 19.5f)
                horizontalLineTo(8f)
                curveTo(11.866f, 19.5f, 15f, 16.366f, 15f, 12.5f)
                verticalLineTo(11.5f)
                horizontalLineTo(18.5f)
                close()
            }
        }.build().let { prepareIcon(it) }
        
        return cached!!
    }
